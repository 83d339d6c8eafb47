/*
 * Manages the loading dialog around an Audience Network interstitial. The dialog is dismissed on
 * load, impression, click, error and dismissal. The held intent is started either when loading
 * fails or when the shown ad is closed, and onAdLoaded shows the interstitialAd passed to the
 * constructor.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final MainActivity activity;
    final LoadingDialog dialog;
    final Intent intent;
    final InterstitialAd interstitialAd;

    FacebookInterstitialListener(MainActivity activity, LoadingDialog dialog, Intent intent, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.dialog = dialog;
        this.intent = intent;
        this.interstitialAd = interstitialAd;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
        this.dialog.dismiss();
    }

    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>", "onError: " + adError);
        this.dialog.dismiss();
        // An error goes straight to the next screen, so a failed ad never blocks navigation.
        this.activity.startActivity(this.intent);
    }

    public void onAdLoaded(Ad ad) {
        this.dialog.dismiss();
        this.interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
        this.dialog.dismiss();
    }

    public void onInterstitialDismissed(Ad ad) {
        this.dialog.dismiss();
        this.activity.startActivity(this.intent);
    }
}
