/*
 * Handles a Volley string response only by logging the whole body at error level under the tag
 * "Token".
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.util.Log;

class TokenResponseListener implements com.android.volley.Response.Listener<String> {
    final SplashScreenActivity activity;

    TokenResponseListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.e("Token", ":====" + response);
    }
}
