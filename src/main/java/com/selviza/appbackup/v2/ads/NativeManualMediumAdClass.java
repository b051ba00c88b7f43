/*
 * Loads one medium native ad into a manually built layout and places it in the given FrameLayout,
 * starting at construction. The binder maps the layout's view ids to the title, body, advertiser,
 * icon, media, options and call-to-action slots, and the loader fills that view when an ad
 * arrives. The loaded ad is kept so it can be destroyed when a new one replaces it or when
 * onDestroy is called. If loading fails, the same container goes to an AdaptiveBannerAdClass,
 * which then manages its own visibility.
 */
package com.selviza.appbackup.v2.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.constant.ConstantKeys;

public class NativeManualMediumAdClass {
    private final Context activity;
    private static final String TAG = "nativeads";
    private final FrameLayout adsContainer;
    private MaxAd loadedNativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds the fallback banner created after a native load failure, so a reference to it is kept
     * while this object lives.
     */
    private AdaptiveBannerAdClass adInstance;


    public NativeManualMediumAdClass(Context shimmerAds, FrameLayout shimmerAdsContainer) {

        activity = shimmerAds;
        adsContainer = shimmerAdsContainer;
        initAds();


    }

    private void initAds() {

        nativeAdLoader = new MaxNativeAdLoader(ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM, activity);
        nativeAdLoader.setNativeAdListener(new NativeAdListener());


        // The prepared view is passed in so the ad is rendered into the custom layout built below.
        nativeAdLoader.loadAd(createNativeAdView());


    }

    private MaxNativeAdView createNativeAdView() {
        // The ids refer to views inside max_native_manual; the builder only records which child
        // view receives which ad asset.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_native_manual)
                .setTitleTextViewId( R.id.title_text_view)
                .setBodyTextViewId( R.id.body_text_view)
                .setAdvertiserTextViewId( R.id.advertiser_textView)
                .setIconImageViewId( R.id.icon_image_view)
                .setMediaContentViewGroupId( R.id.media_view_container)
                .setOptionsContentViewGroupId( R.id.ad_options_view)
                .setCallToActionButtonId( R.id.cta_button)
                .build();


        return new MaxNativeAdView(binder, activity);
    }


    public void onDestroy() {
        // Both checks are needed, because before any ad has loaded there is nothing to destroy.
        if (nativeAdLoader != null && loadedNativeAd != null) {
            // Clean up any pre-cached native ad.
            nativeAdLoader.destroy(loadedNativeAd);
        }
    }

    private class NativeAdListener extends MaxNativeAdListener {

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, final MaxAd ad) {
            Log.w("onNativeAdLoaded", "Loaded ");
            // Clean up any pre-existing native ad to prevent memory leaks.
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
            }

            // Save ad for cleanup.
            loadedNativeAd = ad;
            // Clearing first leaves a single ad view in the container even if an earlier view was
            // added.
            adsContainer.removeAllViews();
            adsContainer.addView(nativeAdView);
            adsContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

            // The container is hidden here, and the fallback banner keeps it hidden until its own
            // ad is displayed.
            adsContainer.setVisibility(View.GONE);
            Log.w("onNativeAdLoadFailed", "Failed " + error);
            // Fall back to an adaptive banner in the same container
            adInstance = new AdaptiveBannerAdClass(activity,adsContainer);
        }


        @Override
        public void onNativeAdClicked(final MaxAd ad) {
            // Optional click callback
        }
    }
}
