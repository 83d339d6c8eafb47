/*
 * Builds the native ad view once an ad arrives. It hides MainActivity's placeholder, inflates the
 * native layout and registers each asset view with the UnifiedNativeAdView. It then fills in the
 * ad's text, images and rating and swaps the result into the constructor's container. Video ads
 * use the media view and get MediaContentCallback on their video controller, and other ads show
 * their first image. Missing optional assets are hidden with INVISIBLE (4), which keeps their
 * space, except the icon, which uses GONE (8).
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import zenneren.fullhdvideoplayer.videoplayer.R;

class NativeAdPopulator implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;
    final LinearLayout container;

    NativeAdPopulator(MainActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        // 8 is View.GONE, so the placeholder stops taking up space before the real ad is added.
        this.activity.nativeAdPlaceholder.setVisibility(8);
        // The view is inflated without a parent and is attached to the container only at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.acitivity_admob_native, null);
        com.google.android.gms.ads.VideoController vc = unifiedNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MediaContentCallback(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        // With hasVideoContent() the media view is used and the image view is hidden (8 = GONE).
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(8);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(8);
            // Needs getImages() to hold at least one entry, or get(0) throws.
            mainImageView.setImageDrawable(unifiedNativeAd.getImages().get(0).getDrawable());
        }
        // These set*View calls must come before the getters below, which return the registered
        // views. Without them the getters return null and the casts and setText calls throw
        // NullPointerException.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Price, store, rating and advertiser keep
        // their layout space when absent.
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(0);
        }
        // The ad is registered with the view only after every asset view is set and filled.
        adView.setNativeAd(unifiedNativeAd);
        // removeAllViews clears any earlier ad or child, so each load leaves exactly one ad view
        // in the container.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
