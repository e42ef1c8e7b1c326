/*
 * Feeds a grid of mirror frame thumbnails from the FRAMES drawable list. When rewardAdMirrorFrame
 * is set, every frame but the first is drawn faded, and a tap on it asks the callback for the
 * video instead of selecting it. Otherwise every tap selects. The callback receives the grid
 * position either way.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import kynguyen.app.magnifier.R;

/** The mirror frames to pick from; index 0 is no frame. Locked frames ask for the video. */
public class MirrorFrameAdapter extends BaseAdapter {
    /**
     * Position 0 holds resource 0, so setImageResource leaves that cell empty over its grey
     * background.
     */
    public static final int[] FRAMES = {0, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};

    public interface MirrorFrameCallback {
        void onFrameSelected(int frameIndex);

        void onVideoViewRequested(int id);
    }

    public final Context context;
    public final boolean rewardAdMirrorFrame;
    public final MirrorFrameCallback callback;

    public MirrorFrameAdapter(Context context, boolean rewardAdMirrorFrame, MirrorFrameCallback callback) {
        this.context = context;
        this.rewardAdMirrorFrame = rewardAdMirrorFrame;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return FRAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return FRAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setBackgroundColor(Color.DKGRAY);
        view.setImageResource(FRAMES[position]);
        // With rewardAdMirrorFrame true, position 0 stays selectable at full opacity, while
        // position 2 is drawn at 40% and a tap calls onVideoViewRequested(2). With it false, a tap
        // on position 2 calls onFrameSelected(2).
        final boolean locked = rewardAdMirrorFrame && position > 0;
        view.setAlpha(locked ? 0.4f : 1f);
        view.setOnClickListener(v -> {
            if (locked) {
                callback.onVideoViewRequested(position);
            } else {
                callback.onFrameSelected(position);
            }
        });
        return view;
    }
}
