/*
 * Puts an AdMob unified native ad into a slot of the video list screen. When the ad arrives, the
 * placeholder is hidden and the native layout is inflated. Each asset view is registered with the
 * UnifiedNativeAdView and is either filled from the ad or hidden when that asset is absent. The
 * finished view then replaces whatever adContainer held, and a ListNativeAdVideoCallback is
 * attached to the ad's video controller.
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

class ListNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Shown while the request is pending and hidden as soon as an ad arrives.
     */
    final RelativeLayout placeholderLayout;
    /**
     * Cleared before each add, so after every load it holds exactly one ad view.
     */
    final LinearLayout adContainer;
    final hdvideoplayer_VideoListActivity activity;

    ListNativeAdLoadedListener(hdvideoplayer_VideoListActivity _activity, RelativeLayout _placeholderLayout, LinearLayout _adcontainer) {
        activity = _activity;
        placeholderLayout = _placeholderLayout;
        adContainer = _adcontainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        placeholderLayout.setVisibility(View.GONE);
        // Inflated with a null parent, so the view is not attached anywhere yet. It joins
        // adContainer only after every asset has been set.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.acitivity_admob_native, null);
        VideoController vc = unifiedNativeAd.getVideoController();
        // A new callback is attached on every load, carrying this listener as its owner.
        vc.setVideoLifecycleCallbacks(new ListNativeAdVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // hasVideoContent() decides which of the media view and main image view is registered; the
        // other is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            // Without video, the first entry of getImages() fills the main image. The list is
            // indexed without a size check, so an ad here must carry at least one image.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        // The asset views are registered first and then read back through the ad view's getters
        // below. The casts there rely on the layout holding a TextView, Button, ImageView or
        // RatingBar under each id.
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

        // A missing icon becomes GONE, freeing its space. The missing price, store, rating and
        // advertiser below become INVISIBLE, which keeps their space so the layout does not shift.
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

        // getStarRating() returns a Double, which is converted to float because
        // RatingBar.setRating takes a float.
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
        // setNativeAd is called after every asset view is registered and filled, and before the
        // view is shown in the container.
        adView.setNativeAd(unifiedNativeAd);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
