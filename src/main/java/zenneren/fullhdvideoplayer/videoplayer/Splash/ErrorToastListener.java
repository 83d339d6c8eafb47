package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.widget.Toast;

class ErrorToastListener implements com.android.volley.Response.ErrorListener {
    final SplashScreenActivity activity;

    ErrorToastListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Duration 0 is Toast.LENGTH_SHORT; the application context is used as the toast's
        // context.
        Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), 0).show();
    }
}
