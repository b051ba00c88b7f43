package com.selviza.appbackup.v2.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.TestBilling;
import com.applovin.mediation.ads.MaxAdView;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AdsDialogFragment;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;
import com.selviza.appbackup.v2.view.fragments.BackupFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The ad placements as the screens make them, with ad services that never fill (M1–M4). */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {

    @After
    public void unpay() {
        // Runs after every test, passing or failing, and undoes what TestBilling.pay recorded, so
        // the next test starts as a free user.
        TestBilling.unpay();
    }

    /** The backups tab of the main screen. */
    private static Fragment backups(MenuChangeActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        TestUser.idle();
        // The idle before this lets the tab's fragment transaction run, so peek returns the
        // backups fragment and not the screen shown before it.
        return activity.getFragmentStack().peek();
    }

    @Test
    public void aFreeUsersBackupsScreenGetsABannerThatStaysHiddenWithoutAnAd() {
        Fragment backups = backups(TestUser.home());

        assertTrue(backups instanceof BackupFragment);
        ViewGroup banner = backups.getView().findViewById(R.id.banner_container);
        // Exactly one child means the placement built its ad view even though no ad will come.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        // With no ad loaded the container stays GONE, so the empty placement takes no space on
        // screen.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aSubscriberGetsNoAdPlacement() {
        // The activity this returns is dropped; only the restored subscription matters for the
        // fresh main screen below.
        TestUser.subscriber("ads.paying@example.com");
        // The app opened again by the paying user
        MenuChangeActivity activity = TestUser.home();
        ViewGroup banner = backups(activity).getView().findViewById(R.id.banner_container);
        // No child at all: for a subscriber the backups screen does not even create the ad view.
        assertEquals(0, banner.getChildCount());

        activity.onBackPressed();
        TestUser.idle();
        // Back on the main screen opens the exit dialog under the tag "dialog".
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // For a subscriber this container is VISIBLE, unlike the GONE exit banner a free user gets
        // in the last test of this class.
        assertEquals(View.VISIBLE, exit.getView().findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void nativeAdWithNoAdFallsBackToABanner() {
        MenuChangeActivity activity = TestUser.home();
        // This container is never attached to the activity's layout; it only receives whatever the
        // native ad class puts in it.
        FrameLayout adsContainer = new FrameLayout(activity);

        // As the APK backup overlay places it
        new NativeManualMediumAdClass(activity, adsContainer);
        TestUser.idle();

        assertEquals(1, adsContainer.getChildCount());
        assertTrue(adsContainer.getChildAt(0) instanceof MaxAdView);
        // The native ad fails, a banner takes its place, and with no banner ad either the
        // container stays GONE.
        assertEquals(View.GONE, adsContainer.getVisibility());
    }

    @Test
    public void theInterstitialRetriesLoadingEverLaterUpToAMinuteAndAnUnloadedOneIsSkipped() {
        MenuChangeActivity activity = TestUser.home();
        // Counts onAdFail calls; the closed and loaded callbacks are left empty because they are
        // never reached.
        AtomicInteger failures = new AtomicInteger();
        MyInterstitialAds interstitial = new MyInterstitialAds(activity, new MyInterstitialAds.InterAdClickListner() {
            public void onAdClosed() {
            }

            public void onAdFail() {
                failures.incrementAndGet();
            }

            public void onAdLoaded() {
            }
        });
        TestUser.idle();
        // The first load fails once during construction and idling, before any retry wait.
        assertEquals(1, failures.get());

        // Waits of 2, 4, 8, 16, 32 and 64 seconds, then 64 again
        int[] waits = {2, 4, 8, 16, 32, 64, 64};
        for (int i = 0; i < waits.length; i++) {
            // One millisecond short of each wait no retry has run yet. For i = 0 that is 1999 ms,
            // and the count is still 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(waits[i]).minusMillis(1));
            assertEquals(i + 1, failures.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            // The last millisecond fires exactly one retry, which fails again. For i = 0 the count
            // reaches 2 at 2000 ms. After all seven waits it is 8.
            assertEquals(i + 2, failures.get());
        }

        interstitial.showAds();
        // Showing an interstitial that never loaded adds one more failure (8 + 1 = 9 =
        // waits.length + 2) instead of showing anything.
        assertEquals(waits.length + 2, failures.get());
    }

    @Test
    public void theSuccessAndExitDialogsAskForANativeAdAndHideItsPlaceWithoutOne() {
        MenuChangeActivity activity = TestUser.home();
        // As the backups screen shows it after deleting files
        AppBackupSuccessSheetFragment success = new AppBackupSuccessSheetFragment((BackupFragment) backups(activity), 4);
        success.show(activity.getSupportFragmentManager(), null);
        TestUser.idle();
        // The sheet asked for a native ad and, with none, hides the place it would take.
        assertEquals(View.GONE, success.getView().findViewById(R.id.adsContainer).getVisibility());
        // Closes the sheet before the back press that opens the exit dialog.
        success.getView().findViewById(R.id.cancel).performClick();
        TestUser.idle();

        activity.onBackPressed();
        TestUser.idle();
        AdsDialogFragment exit = (AdsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // A free user's exit dialog hides its banner container while no ad has loaded.
        assertEquals(View.GONE, exit.getView().findViewById(R.id.banner_container).getVisibility());
        exit.getView().findViewById(R.id.createBackup).performClick();
        // The button with the id createBackup in the exit dialog finishes the main screen.
        assertTrue(activity.isFinishing());
    }
}
