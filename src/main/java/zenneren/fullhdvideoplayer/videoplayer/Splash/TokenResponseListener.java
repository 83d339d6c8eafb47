package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.util.Log;

class TokenResponseListener implements L.r_2.b_2<String> {
    final SplashScreenActivity activity;

    TokenResponseListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    /**
     * Logs the whole response under the tag Token and does nothing else.
     */
    public void a(String response) {
        Log.e("Token", ":====" + response);
    }
}
