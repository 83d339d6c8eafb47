/*
 * Runs the same ad-then-navigate flow as AdMobIntentListener, but for a com.facebook.ads
 * interstitial. When the ad loads it is shown, and the held nextIntent is started when the user
 * dismisses the ad or when the ad reports an error. The loading dialog is dismissed in every
 * callback except onInterstitialDisplayed.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

class FacebookInterstitialListener implements InterstitialAdListener {
    final hdvideoplayer_VideosGridViewActivity activity;
    final LoadingDialog loadingDialog;
    final Intent nextIntent;
    final InterstitialAd interstitialAd;

    FacebookInterstitialListener(hdvideoplayer_VideosGridViewActivity _activity, LoadingDialog _loadingDialog, Intent _nextIntent, InterstitialAd _interstitialAd) {
        activity = _activity;
        loadingDialog = _loadingDialog;
        nextIntent = _nextIntent;
        interstitialAd = _interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The dialog is dismissed before nextIntent starts, so the new screen comes up with the
        // dialog already gone.
        loadingDialog.dismiss();
        activity.startActivity(nextIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error leads to the same navigation as a dismissal, so a tap on a video still reaches
        // nextIntent when no ad is available.
        Log.d("=======>>>>>>>", "onError: " + adError);
        loadingDialog.dismiss();
        activity.startActivity(nextIntent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Dismissing before show() keeps the dialog from covering the ad.
        loadingDialog.dismiss();
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        loadingDialog.dismiss();
    }
}
