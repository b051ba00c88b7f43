/*
 * Loads one medium native ad at construction and shows the loader's returned view inside the given
 * LinearLayout. A newly loaded ad replaces the previous one, which is destroyed. On failure the
 * container is hidden and nothing retries.
 */
package com.selviza.appbackup.v2.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selviza.appbackup.v2.constant.ConstantKeys;

public class NativeMediumAdClass {
    private final Activity activity;
    private static final String TAG = "nativeads";
    private final LinearLayout adsContainer;
    /**
     * The last loaded ad, kept so the next load can destroy it.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;


    public NativeMediumAdClass(Activity shimmerAds, LinearLayout shimmerAdsContainer) {

        activity = shimmerAds;
        adsContainer = shimmerAdsContainer;
        initAds();


    }

    private void initAds() {

        nativeAdLoader = new MaxNativeAdLoader(ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MEDIUM, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {

                // The older ad is destroyed before its reference is overwritten; once overwritten
                // it could no longer be released.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;
                adsContainer.setVisibility(View.VISIBLE);
                adsContainer.removeAllViews();
                adsContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                Log.w("onNativeAdLoadFailed", "Failed " + error);
                adsContainer.setVisibility(View.GONE);

            }


            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });
        // Called with no view argument, so the displayed view comes from the loader rather than
        // from a binder as in the manual variant.
        nativeAdLoader.loadAd();


    }

}
