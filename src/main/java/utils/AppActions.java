package utils;

import android.app.Activity;

/**
 * The screen-change transitions.
 */
public class AppActions {

    /** Called right after a drawer item starts a screen. */
    public static void handleDrawerItem(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Called right after a screen finishes. */
    public static void onActivityFinished(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
