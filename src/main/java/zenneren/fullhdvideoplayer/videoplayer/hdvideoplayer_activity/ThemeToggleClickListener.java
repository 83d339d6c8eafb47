/*
 * Handles a tap on the drawer's night-mode switch. It closes the drawer, stores the switch's
 * current checked state as the night-mode setting and recreates the activity.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.Gravity;
import android.view.View;

class ThemeToggleClickListener implements View.OnClickListener {
    final hdvideoplayer_BaseActivity activity;

    ThemeToggleClickListener(hdvideoplayer_BaseActivity _act) {
        activity = _act;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        // This is a click listener, so the switch has already flipped when it runs. Calls to
        // setChecked from code do not reach it.
        if (activity.nightModeSwitch.isChecked()) {
            activity.themePreferences.setNightMode(true);
        } else {
            activity.themePreferences.setNightMode(false);
        }
        activity.recreate();
    }
}
