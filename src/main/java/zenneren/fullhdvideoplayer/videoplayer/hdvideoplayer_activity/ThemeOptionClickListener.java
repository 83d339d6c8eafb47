/*
 * Applies one theme option in the theme picker, with the option's check mark and themeId bound at
 * construction. It clears all checks, marks this option and turns night mode off in both the
 * switch and the preferences. It then stores the theme id and recreates the activity.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.View;
import android.widget.ImageView;

class ThemeOptionClickListener implements View.OnClickListener {
    final hdvideoplayer_ThemeSelectActivity activity;
    final ImageView selectedIndicator;
    final Integer themeId;

    ThemeOptionClickListener(hdvideoplayer_ThemeSelectActivity _act, ImageView _selectedIndicator, Integer _themeId) {
        activity = _act;
        selectedIndicator = _selectedIndicator;
        themeId = _themeId;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllChecks();
        selectedIndicator.setVisibility(View.VISIBLE);
        activity.themeSwitch.setChecked(false);
        // Choosing a theme always clears night mode, so the stored theme id is what the rebuilt
        // screen shows.
        activity.themePreferences.setNightMode(false);
        activity.themePreferences.setThemeId(themeId);
        // recreate comes last, so both preference writes are in place before the screen rebuilds.
        activity.recreate();
    }

}
