package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

// AdMob interstitial listener used before opening a folder.
class InterstitialAdCallback extends com.google.android.gms.ads.AdListener {

    final hdvideoplayer_VideoListActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;

    final LoadingDialog loadingDialog;
    final Intent intent;

    InterstitialAdCallback(hdvideoplayer_VideoListActivity videoListActivity, com.google.android.gms.ads.InterstitialAd interstitialAd, LoadingDialog loadingDialog, Intent intent) {
        super();
        this.activity=videoListActivity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity( intent);
    }

    @Override
    public void onAdOpened() {
    }

    // on load failure fall back to the other interstitial
    @Override
    public void onAdFailedToLoad(int i) {
        // The dialog is dismissed before the fallback runs, so it is not left on screen.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        activity.showInterstitialAd(intent);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * Dismisses the loading dialog here. The intent starts in onAdClosed(), not in this method.
     */
    @Override
    public void onAdLoaded() {
        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }
}
