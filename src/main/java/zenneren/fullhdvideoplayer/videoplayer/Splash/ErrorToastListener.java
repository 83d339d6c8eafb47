/*
 * Shows a Volley request failure as a short toast with the error's message; the activity is kept
 * only to reach its application context.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.widget.Toast;

class ErrorToastListener implements com.android.volley.Response.ErrorListener {
    final SplashScreenActivity activity;

    ErrorToastListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The application context is used as the toast's context.
        Toast.makeText(this.activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
