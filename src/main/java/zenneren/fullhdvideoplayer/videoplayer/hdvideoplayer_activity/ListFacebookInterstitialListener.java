/*
 * Shows a Facebook interstitial as soon as it loads, then opens the stored intent once the ad is
 * dismissed or fails. The loading dialog is dismissed on every callback except
 * onInterstitialDisplayed. The caller supplies the ad, the dialog and the intent, registers this
 * listener and starts the load, so onAdLoaded only has to hide the dialog and show the ad.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

// Facebook interstitial listener used before opening a folder.
class ListFacebookInterstitialListener implements InterstitialAdListener {

    final hdvideoplayer_VideoListActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;
    final Intent intent;

    ListFacebookInterstitialListener(hdvideoplayer_VideoListActivity videoListActivity, LoadingDialog loadingDialog, Intent intent, InterstitialAd interstitialAd) {
        this.activity=videoListActivity;
        this.loadingDialog = loadingDialog;
        this.intent = intent;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        loadingDialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loadingDialog.dismiss();
        interstitialAd.show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        loadingDialog.dismiss();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("=======>>>>>>>","onError: "+adError);

        loadingDialog.dismiss();
        // Starting the intent directly on error lets the user still reach the target screen, only
        // without the ad.
        activity.startActivity( intent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        loadingDialog.dismiss();
        // Navigation waits until the ad is closed, so the new screen opens behind nothing.
        activity.startActivity(intent);
    }
}
