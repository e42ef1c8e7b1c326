/*
 * Shows the theme colours in a grid and tints the themed layout with the saved choice. ActMain
 * also calls applyTheme on resume, so any screen passed to it must have a layout_theme view.
 */
package kynguyen.app.magnifier.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import app.res.AdPreferences;
import app.ui.adapter.ColorAdapter;
import app.ui.listener.ThemeColorSelector;
import kynguyen.app.magnifier.R;

/** Picks the theme colour of the controls. */
public class ActColors extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list);
        ((GridView) findViewById(R.id.grid)).setAdapter(new ColorAdapter(this,
                getResources().getIntArray(R.array.theme_colors), new ThemeColorSelector(this)));
        applyTheme(this);
    }

    /** Shows the saved colour on the screen's themed layout. */
    public static void applyTheme(Activity activity) {
        // The stored index, 0 by default, must lie inside the theme_colors array, or the lookup
        // throws ArrayIndexOutOfBoundsException.
        int index = AdPreferences.prefs(activity).getInt("KEY_THEME_COLOR_SELECTED_INDEX", 0);
        int[] colors = activity.getResources().getIntArray(R.array.theme_colors);
        activity.findViewById(R.id.layout_theme).setBackgroundColor(colors[index]);
    }
}
