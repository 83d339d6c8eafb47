/*
 * Parses the server's JSON reply into the static AdUnitIds fields, then after a two-second delay
 * returns control to SplashScreenActivity through SplashProceedRunnable. The reply must be an
 * object holding a "myappsdata" array, and each element overwrites every field, so with several
 * elements the last one's values remain.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppsDataResponseListener implements com.android.volley.Response.Listener<String> {
    final SplashScreenActivity activity;

    AppsDataResponseListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    public void onResponse(String response) {
        try {
            JSONObject jb = new JSONObject(response);
            JSONArray jsonArray = jb.getJSONArray("myappsdata");
            // MobileAds.initialize runs once per element with that element's app id. An empty
            // array leaves AdUnitIds untouched and initializes nothing, yet the delayed proceed is
            // still posted.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdUnitIds.flag = jsonObject.getBoolean("flag");
                AdUnitIds.admobAppId = jsonObject.getString("admob_app_id");
                AdUnitIds.admobBanner = jsonObject.getString("admob_banner");
                AdUnitIds.admobInterstitial = jsonObject.getString("admob_int");
                AdUnitIds.admobNative = jsonObject.getString("admob_native");
                AdUnitIds.accountName = jsonObject.getString("acc_name");
                AdUnitIds.accountLink = jsonObject.getString("acc_link");
                AdUnitIds.accountPolicy = jsonObject.getString("acc_policy");
                AdUnitIds.firstAppList = jsonObject.getString("first_app_list");
                AdUnitIds.middleAppList = jsonObject.getString("middle_app_list");
                AdUnitIds.backAppList = jsonObject.getString("back_app_list");
                com.google.android.gms.ads.MobileAds.initialize(activity, AdUnitIds.admobAppId);
            }
            new Handler().postDelayed(new SplashProceedRunnable(this), 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
