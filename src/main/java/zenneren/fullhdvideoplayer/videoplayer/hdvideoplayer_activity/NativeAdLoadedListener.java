/*
 * Puts an AdMob unified native ad into the video grid screen. On arrival, the placeholder is
 * hidden, the native layout is inflated and a NativeAdVideoCallback is attached to the video
 * controller. Each asset view is registered with the UnifiedNativeAdView and then filled from the
 * ad, or hidden when that asset is null. Finally the populated view replaces anything already in
 * adContainer.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import zenneren.fullhdvideoplayer.videoplayer.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final hdvideoplayer_VideosGridViewActivity activity;
    /**
     * Visible while the request is pending and set to GONE once an ad has loaded.
     */
    final RelativeLayout placeholderLayout;
    /**
     * removeAllViews runs before each add, so the container ends each load holding a single ad
     * view.
     */
    final LinearLayout adContainer;

    NativeAdLoadedListener(hdvideoplayer_VideosGridViewActivity _activity, RelativeLayout _placeholderlayout, LinearLayout _adcontainer) {
        activity = _activity;
        placeholderLayout = _placeholderlayout;
        adContainer = _adcontainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        placeholderLayout.setVisibility(View.GONE);
        // No parent is passed, so the inflated view stays detached until every asset is in place.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.acitivity_admob_native, null);
        VideoController vc = unifiedNativeAd.getVideoController();
        // A fresh callback is set on each load, with this listener as its owner.
        vc.setVideoLifecycleCallbacks(new NativeAdVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Depending on hasVideoContent(), one of the media view and main image view is registered
        // with the ad view, and the other is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            // When there is no video, the main image takes the first of getImages(). There is no
            // size check, so the ad must supply at least one image.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        // Views are registered here and then fetched back through the getters below. Each cast
        // there depends on the view type the layout uses for that id.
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

        // An absent icon is set to GONE and gives up its space. Absent price, store, rating and
        // advertiser are set to INVISIBLE and keep theirs, so the other views stay in place.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        // The star rating is a Double and is narrowed to float for RatingBar.setRating.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is bound only after all of its asset views are registered and populated, and
        // before the view is added to the container.
        adView.setNativeAd(unifiedNativeAd);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
