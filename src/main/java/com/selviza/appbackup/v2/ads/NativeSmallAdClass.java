/*
 * Uses the same load-and-show flow for the small native placement in a FrameLayout, plus an
 * onDestroy that releases the current ad. The container is shown when an ad arrives and hidden
 * when loading fails.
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
import com.selviza.appbackup.v2.constant.ConstantKeys;

public class NativeSmallAdClass {
    private final Context activity;
    private static final String TAG = "nativeads";
    private final FrameLayout adsContainer;
    /**
     * The most recent ad, replaced on each load and released in onDestroy.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;


    public NativeSmallAdClass(Context bActivity, FrameLayout shimmerAdsContainer) {
        activity = bActivity;
        adsContainer = shimmerAdsContainer;

        initAds();


    }

    private void initAds() {

        nativeAdLoader = new MaxNativeAdLoader(ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_SMALL, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {

                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;
                // The container is made visible before the old views are removed and the new ad
                // view is added.
                adsContainer.setVisibility(View.VISIBLE);
                adsContainer.removeAllViews();
                adsContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                Log.w("onNativeAdLoadFailed", "Failed " + error);
                // No retry is scheduled, so the slot stays hidden.
                adsContainer.setVisibility(View.GONE);

            }


            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });
        nativeAdLoader.loadAd();


    }

    public void onDestroy() {
        // There is nothing to release when no ad has loaded.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
    }
}
