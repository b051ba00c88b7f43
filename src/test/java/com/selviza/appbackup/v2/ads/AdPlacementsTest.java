package com.selviza.appbackup.v2.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {

    @Test
    public void bannerWithNoAdLeavesItsContainerHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bannerContainer = new LinearLayout(activity);

        // As the fragments place it: once the ad SDK reports it is ready
        AppLovinSdk.initializeSdk(activity, configuration -> new BannerAdClass(activity, bannerContainer));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, bannerContainer.getChildCount());
        assertEquals(View.GONE, bannerContainer.getVisibility());
    }

    @Test
    public void nativeAdWithNoAdFallsBackToABanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout adsContainer = new FrameLayout(activity);

        new NativeManualMediumAdClass(activity, adsContainer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adsContainer.getChildCount());
        assertTrue(adsContainer.getChildAt(0) instanceof MaxAdView);
        assertEquals(View.GONE, adsContainer.getVisibility());
    }
}
