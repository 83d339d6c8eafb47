/*
 * Posted after a successful data response; when run, it calls proceedFromSplash on the listener's
 * activity.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

class SplashProceedRunnable implements Runnable {
    final AppsDataResponseListener listener;

    SplashProceedRunnable(AppsDataResponseListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.proceedFromSplash();
    }
}
