package zenneren.fullhdvideoplayer.videoplayer.Splash;

class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    final SplashScreenActivity activity;

    ErrorLogListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    /**
     * Passes the error message to VolleyLog.d with an empty first argument.
     */
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("", "Error: " + error.getMessage());
    }
}
