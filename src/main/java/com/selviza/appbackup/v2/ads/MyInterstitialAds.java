/*
 * Wraps one AppLovin MAX interstitial. It starts loading when constructed, records readiness in a
 * flag, and shows the ad only while that flag is set. The caller's InterAdClickListner hears about
 * loads, closes and each failure, including a showAds call made before an ad is ready. After an ad
 * closes or fails to display, a new one loads at once. Failed loads retry after a growing delay.
 */
package com.selviza.appbackup.v2.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.selviza.appbackup.v2.constant.ConstantKeys;

import java.util.concurrent.TimeUnit;

public class MyInterstitialAds {

    InterAdClickListner interAdClickListner;
    /**
     * True only between onAdLoaded and the next showAds, so one loaded ad is shown at most once.
     */
    private boolean isLoded = false;
    private final Activity activity;
    private MaxInterstitialAd mInterstitialAd;
    /**
     * Counts load failures in a row; a successful load resets it to 0, and it sets the retry
     * delay.
     */
    private int retryAttempt;


    public MyInterstitialAds(Activity bActivity, InterAdClickListner interAdClickListner) {
        activity = bActivity;


        this.interAdClickListner = interAdClickListner;
        initAds();

        Log.w("Max Ad ", "initAds");

    }

    private void initAds() {
        mInterstitialAd = new MaxInterstitialAd(ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_INTERS, activity);
        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

                Log.w("Max Ad", "Loaded");
                isLoded = true;
                interAdClickListner.onAdLoaded();
                retryAttempt = 0;

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.w("Max Ad", "onAdHidden");
                interAdClickListner.onAdClosed();
                mInterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.w("Max Ad", "onAdClicked");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                Log.w("Max Ad ", "onAdLoadFailed " + error.getMessage());
                interAdClickListner.onAdFail();
                retryAttempt++;
                // Exponential backoff, capped at 2^6 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // The no-argument Handler posts to the looper of the thread that runs this
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.w("Max Ad ", "onAdDisplayFailed " + error.getMessage());
                interAdClickListner.onAdFail();
                // A display failure reloads at once, without the backoff used for load failures.
                mInterstitialAd.loadAd();
            }
        });
        mInterstitialAd.loadAd();

    }

    public void showAds() {


        // When no ad is ready the caller still gets onAdFail, so it can go on without waiting for
        // onAdClosed.
        if (mInterstitialAd != null && isLoded == true) {
            // The flag is cleared before showing, so a second call made during display goes to
            // onAdFail.
            isLoded = false;
            mInterstitialAd.showAd();

        } else {
            interAdClickListner.onAdFail();
        }

    }

    public interface InterAdClickListner {
        void onAdClosed();

        void onAdFail();

        void onAdLoaded();

    }
}
