package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.util.Log;

/**
 * Interstitial listener: when loading fails it dismisses the dialog and continues with the intent;
 * onAdClosed() starts the same intent.
 */
class AdmobLoadListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog dialog;
    final Intent intent;

    AdmobLoadListener(MainActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd, LoadingDialog dialog, Intent intent) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
        this.intent = intent;
    }

    public void onAdFailedToLoad(int i) {
        this.dialog.dismiss();
        Log.e("admob Fail to load", ":-" + i);
        this.activity.continueWithIntent(this.intent);
    }

    /**
     * Calls interstitialAd.show() before dismissing the loading dialog.
     */
    public void onAdLoaded() {
        this.interstitialAd.show();
        this.dialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
        this.activity.startActivity(this.intent);
    }
}
