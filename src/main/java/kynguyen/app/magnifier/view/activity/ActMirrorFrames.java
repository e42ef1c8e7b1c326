/*
 * Builds a grid of mirror frames whose adapter is told whether frames are locked behind a rewarded
 * video, then shows the stored frame in the overlay. The chosen index lives in shared preferences
 * under KEY_MIRROR_FRAME_SELECTED_INDEX and defaults to 0, so the first frame shows before any
 * choice is made. applySelection is static so any activity with an overlay view can redraw the
 * same choice.
 */
package kynguyen.app.magnifier.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import app.res.AdPreferences;
import app.res.ToastHelper;
import app.ui.adapter.MirrorFrameAdapter;
import app.ui.listener.MirrorFrameListener;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.app.MyApp;

/** Picks the mirror frame shown over the preview. */
public class ActMirrorFrames extends Activity {
    public boolean frameSelected;
    public ToastHelper toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list);
        toast = new ToastHelper(this);
        // The lock flag is read once here, so changing adSettings later does not affect an adapter
        // that is already built.
        boolean locked = ((MyApp) getApplication()).adSettings.rewardAdMirrorFrame;
        ((GridView) findViewById(R.id.grid)).setAdapter(
                new MirrorFrameAdapter(this, locked, new MirrorFrameListener(this)));
        applySelection(this);
    }

    /** Shows the saved frame in the screen's overlay. */
    public static void applySelection(Activity activity) {
        // The stored index indexes FRAMES directly, so it must be a valid position in that array.
        int index = AdPreferences.prefs(activity).getInt("KEY_MIRROR_FRAME_SELECTED_INDEX", 0);
        ((ImageView) activity.findViewById(R.id.overlay)).setImageResource(MirrorFrameAdapter.FRAMES[index]);
    }
}
