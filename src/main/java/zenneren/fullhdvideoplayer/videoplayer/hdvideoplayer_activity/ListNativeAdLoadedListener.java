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

/**
 * List-screen twin of the grid listener. It hides the placeholder, builds the ad view and swaps it
 * into the container.
 */
class ListNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final RelativeLayout placeholderLayout;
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
        // Inflated without a parent; it is added to the container only after all assets are bound.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(2131427364, null);
        VideoController vc = unifiedNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new ListNativeAdVideoCallback(this));

        MediaView mediaView = adView.findViewById(2131230808);
        ImageView mainImageView = adView.findViewById(2131230806);
        // hasVideoContent() decides which of the media view and main image view is registered; the
        // other is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // images.get(0) needs the list from f() to hold at least one image.
            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        // Asset views are registered first, because the getters below read them back to fill them.
        adView.setHeadlineView(adView.findViewById(2131230805));
        adView.setBodyView(adView.findViewById(2131230803));
        adView.setCallToActionView(adView.findViewById(2131230804));
        adView.setIconView(adView.findViewById(2131230802));
        adView.setPriceView(adView.findViewById(2131230809));
        adView.setStarRatingView(adView.findViewById(2131230810));
        adView.setStoreView(adView.findViewById(2131230811));
        adView.setAdvertiserView(adView.findViewById(2131230801));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // A missing icon collapses with GONE. The other optional fields use INVISIBLE and keep
        // their space.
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
        // setNativeAd runs only after every asset view is registered and filled.
        adView.setNativeAd(unifiedNativeAd);
        // Drops any earlier ad view, so only the latest ad is shown.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
