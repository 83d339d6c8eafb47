package zenneren.fullhdvideoplayer.videoplayer.Splash;

class ErrorLogListener implements L.r_2.a_2 {
    final SplashScreenActivity activity;

    ErrorLogListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    /**
     * Passes the error message to L.x_2.a with an empty first argument.
     */
    public void a(L.w_2 error) {
        L.x_2.a("", "Error: " + error.getMessage());
    }
}
