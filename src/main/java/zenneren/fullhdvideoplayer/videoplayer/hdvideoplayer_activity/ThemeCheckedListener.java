/*
 * Saves the night-mode choice from a switch in the theme picker and recreates the activity, so the
 * screen is rebuilt with the stored setting.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.widget.CompoundButton;

class ThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final hdvideoplayer_ThemeSelectActivity activity;

    ThemeCheckedListener(hdvideoplayer_ThemeSelectActivity _act) {
        activity = _act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.themePreferences.setNightMode(true);
        } else {
            activity.themePreferences.setNightMode(false);
        }
        // recreate() runs on both branches, so every toggle rebuilds the screen once after the
        // preference is written.
        activity.recreate();
    }
}
