/*
 * Start screen that loads a native ad into its container and waits for the start button.
 * openScreen and continueWithIntent each show a LoadingDialog that cannot be cancelled and then
 * load an interstitial, from AdMob and from Facebook respectively. Each hands the dialog and the
 * target intent to a listener, which handles everything after that. The ad unit ids are read from
 * the static AdUnitIds fields at the moment each call runs.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import zenneren.fullhdvideoplayer.videoplayer.R;

/**
 * Start screen: a native ad and the start button, which reaches the video folders through an
 * AdMob interstitial, or a Facebook one when that fails.
 */
public class MainActivity extends AppCompatActivity {
    View nativeAdPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nativeAdPlaceholder = findViewById(R.id.native_ad_placeholder);
        LinearLayout container = findViewById(R.id.native_ad_container);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build();
        // Uses whatever AdUnitIds.admobNative holds now, which is still empty if the settings
        // never arrived.
        new AdLoader.Builder(this, AdUnitIds.admobNative)
                .forUnifiedNativeAd(new NativeAdPopulator(this, container))
                .withNativeAdOptions(adOptions)
                .withAdListener(new NativeAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
        findViewById(R.id.start_button).setOnClickListener(new VideoListLauncher(this));
    }

    void openScreen(Intent intent) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        // Cannot be cancelled, so it stays up until a listener dismisses it.
        dialog.show(getFragmentManager(), "");
        // Fully qualified names keep the AdMob and Facebook InterstitialAd classes apart in one
        // file.
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.admobInterstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener gets the ad, the dialog and the intent, so it can show the ad, dismiss the
        // dialog and start the intent itself.
        interstitialAd.setAdListener(new AdmobLoadListener(this, interstitialAd, dialog, intent));
    }

    void continueWithIntent(Intent intent) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, AdUnitIds.facebookInterstitialId);
        interstitialAd.setAdListener(new FacebookInterstitialListener(this, dialog, intent, interstitialAd));
        // Unlike the AdMob path, the listener is attached before the load starts.
        interstitialAd.loadAd();
    }
}
