/*
 * Runnable that, when a Handler executes it, calls onSplashTimeout on the held splash activity.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

class SplashTimeoutRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashTimeoutRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.onSplashTimeout();
    }
}
