package zenneren.fullhdvideoplayer.videoplayer.Splash;

import java.util.HashMap;
import java.util.Map;

class PackageHeaderRequest extends M.m_2 {
    final SplashScreenActivity activity;

    PackageHeaderRequest(SplashScreenActivity activity, int method, String url, L.r_2.b_2<String> listener, L.r_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * A new map is built on each call, with the app's own package name under app_packagename.
     */
    protected Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("app_packagename", activity.getPackageName());
        return params;
    }
}
