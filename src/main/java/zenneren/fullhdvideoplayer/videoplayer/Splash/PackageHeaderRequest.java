/*
 * Volley string request that sends the app's own package name as the form parameter
 * "app_packagename". Volley reads getParams() only for requests with a body, such as POST.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import java.util.HashMap;
import java.util.Map;

class PackageHeaderRequest extends com.android.volley.toolbox.StringRequest {
    final SplashScreenActivity activity;

    PackageHeaderRequest(SplashScreenActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_packagename", activity.getPackageName());
        return params;
    }
}
