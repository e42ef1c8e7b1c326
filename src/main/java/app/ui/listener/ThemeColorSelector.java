/*
 * Saves a picked theme colour index, logs it and then applies the theme, so the stored index is
 * already set when applyTheme runs.
 */
package app.ui.listener;

import app.analytics.AnalyticsLogger;
import app.res.ErrorMapper;
import app.ui.adapter.ColorAdapter.ThemeColorCallback;
import app.util.AppUtils;
import kynguyen.app.magnifier.view.activity.ActColors;

public class ThemeColorSelector implements ThemeColorCallback {
    public final ActColors activity;

    public ThemeColorSelector(ActColors activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedIndex) {
        // Ignores a second tap within the double-tap gate, so nothing is saved or logged.
        if (ErrorMapper.isDoubleTap()) return;

        AppUtils.savePreference(activity, "KEY_THEME_COLOR_SELECTED_INDEX", selectedIndex);
        AnalyticsLogger.logThemeColor(activity, selectedIndex);
        ActColors.applyTheme(activity);
    }
}
