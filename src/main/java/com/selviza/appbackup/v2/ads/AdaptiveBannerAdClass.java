/*
 * Creates an AppLovin MAX banner for the adaptive placement as soon as it is constructed, adds it
 * to the given FrameLayout and starts a load. The container stays hidden until the SDK reports the
 * ad as displayed. A failed load or a failed display hides it again.
 */
package com.selviza.appbackup.v2.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.constant.ConstantKeys;

public class AdaptiveBannerAdClass  {
    private final Context activity;
    private static final String TAG = "bannerads";
    private final FrameLayout adMainLayout;
    private MaxAdView adView;


    public AdaptiveBannerAdClass(Context shimmerAds,FrameLayout adMainLayout) {

        activity = shimmerAds;
        this.adMainLayout = adMainLayout;
        Log.d(TAG, "BannerAdClass: ");

        initMax();


    }


    private void initMax() {


        // The slot is hidden first so it takes no space while the request is pending;
        // onAdDisplayed reveals it.
        adMainLayout.setVisibility(View.GONE);

        adView = new MaxAdView(ConstantKeys.MaxAdPlacement.APPLOVIN_ADAPTIVE_BANNER, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.w("Success In Max Ads", "Ads Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                adMainLayout.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, @NonNull MaxError error) {
                Log.w("Error In Max Ads", error.getMessage());
                // A failed load leaves the container hidden, and no retry is scheduled here.
                adMainLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                adMainLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }
        });


        // The height is the banner_height dimension in pixels and the width matches the parent, so
        // the banner spans the full width of the container.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The view is attached before loadAd, which starts the request that later drives the
        // listener above.
        adMainLayout.addView(adView);
        adView.loadAd();
    }

}
