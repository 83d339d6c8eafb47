package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.widget.Toast;

class ErrorToastListener implements L.r_2.a_2 {
    final SplashScreenActivity activity;

    ErrorToastListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    public void a(L.w_2 error) {
        // Duration 0 is Toast.LENGTH_SHORT; the application context is used as the toast's
        // context.
        Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), 0).show();
    }
}
