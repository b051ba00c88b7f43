/*
 * Checks, under Robolectric, what MenuChangeActivity does once TestUser starts it: the fragment on
 * top of its stack, whether the ad code logged, the subscription flags in SharedPrefHelper and the
 * order documents in Firestore, dialogs, and posted notifications. TestBilling's purchase is
 * shared state across tests, so each test ends by clearing it. Each tap or launch is followed by
 * TestUser.idle before anything is read. home.getFragmentStack().peek() is how every test learns
 * which screen is current.
 */
package com.selviza.appbackup.v2.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.TestBilling;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.dialogs.AdsDialogFragment;
import com.selviza.appbackup.v2.view.dialogs.PurchseErrorFragment;
import com.selviza.appbackup.v2.view.fragments.BackupFragment;
import com.selviza.appbackup.v2.view.fragments.MainFragment;
import com.selviza.appbackup.v2.view.fragments.PlansFragment;
import com.selviza.appbackup.v2.view.fragments.SettingsFragment;
import com.selviza.appbackup.v2.view.fragments.UploadScreenshotFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The main host: start-up, tabs, the purchase re-check, the rating prompt, push links and back. */
@RunWith(RobolectricTestRunner.class)
public class MenuChangeActivityTest {

    /**
     * Runs after every test, pass or fail, so a purchase set up by one test, such as the
     * subscriber's, does not make the next test's user paid.
     */
    @After
    public void unpay() {
        TestBilling.unpay();
    }

    /**
     * True when the ad code logged "initAds" under the tag "Max Ad ", trailing space included,
     * since the tag must match exactly. It stops at the first match and is false when nothing was
     * logged under that tag.
     */
    private static boolean interstitialStarted() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Max Ad ")) {
            if (item.msg.equals("initAds")) return true;
        }
        return false;
    }

    @Test
    public void theHostOpensHomeInItsContainerAndLoadsAnInterstitialForAFreeUser() {
        MenuChangeActivity home = TestUser.home();

        assertTrue(home.getFragmentStack().peek() instanceof MainFragment);
        assertTrue(interstitialStarted());
    }

    @Test
    public void theBottomTabsOpenBackupsSettingsAndHome() {
        MenuChangeActivity home = TestUser.home();
        ViewGroup tabs = home.findViewById(R.id.bottomBar);
        // Indexed by the tab's position in bottomBar: 0 is home, 1 is backups and 2 is settings.
        Class<?>[] screens = {MainFragment.class, BackupFragment.class, SettingsFragment.class};

        // Visiting 1, 2 and then 0 makes every tap change the screen. Home is current at the
        // start, so tapping 0 first could pass without the tab doing anything. For example, tab 2
        // must leave SettingsFragment on top.
        for (int tab : new int[]{1, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            TestUser.idle();
            assertEquals(screens[tab], home.getFragmentStack().peek().getClass());
        }
    }

    /**
     * Reads the first subscription order whose userID field is the given email. idle comes first
     * because Task.getResult throws on a task that has not completed, and an empty result throws
     * from get(0).
     */
    private static DocumentSnapshot order(String email) {
        Task<QuerySnapshot> orders = FireBaseDatabaseManager.getSubscriptionOrderCollection().whereEqualTo("userID", email).get();
        TestUser.idle();
        return orders.getResult().getDocuments().get(0);
    }

    @Test
    public void aSubscriberStaysPaidWhileBillingHasThePurchaseAndIsSetBackWhenItIsGone() {
        TestUser.subscriber("paid@example.com");
        // Drops the log entries written while the subscriber was set up, so the interstitial check
        // below sees only this launch.
        ShadowLog.clear();
        MenuChangeActivity home = TestUser.home();
        assertTrue(SharedPrefHelper.getInstance(home).getBoolean("subscribed", false));
        assertEquals("Purchased", order("paid@example.com").get("purchaseState"));
        assertFalse(interstitialStarted());

        TestBilling.unpay();   // cancelled in the store
        // A second launch has to check billing again, and billing now has no purchase.
        home = TestUser.home();
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(home);
        // Each default is the opposite of the expected value, so a key that is missing fails:
        // getBoolean("subscribed", true) returns false only when false is stored.
        assertFalse(prefs.getBoolean("subscribed", true));
        assertFalse(prefs.getBoolean("autobac", true));
        assertNull(prefs.getString("purchase_data", null));
        DocumentSnapshot order = order("paid@example.com");
        assertEquals("Expired", order.get("purchaseState"));
        // The boxed false must equal the stored field, so a field that is missing, which reads as
        // null, fails.
        assertEquals(false, order.get("isFileSentAfterExpire"));
    }

    @Test
    @Config(instrumentedPackages = "com.suddenh4x.ratingdialog")   // the rating library's clock follows the test's
    public void theRatingPromptComesOnTheFourthLaunchTwoDaysOn() {
        TestUser.home();
        // The clock moves two days on after the first launch only. The second and third launches
        // both come after that move, yet no prompt shows until the fourth.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        TestUser.home();
        TestUser.home();
        // No AlertDialog of any kind has been shown by the first three launches.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TestUser.home();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());
    }

    /** Taps the notification of a push message with these data pairs. */
    private static MenuChangeActivity pushed(String... data) {
        // setup takes the activity built from the push intent through create, start, resume and
        // visible, and idle follows so callers read the fragment stack after queued work.
        MenuChangeActivity home = Robolectric.buildActivity(MenuChangeActivity.class, TestUser.pushMessage(data)).setup().get();
        TestUser.idle();
        return home;
    }

    @Test
    public void pushMessagesPostANotificationThatOpensPlansTheBlogPageOrTheRatingOffer() {
        // A buy_now message opens the plans screen. The notification read next is the first one
        // posted in this test.
        assertTrue(pushed("type", "buy_now").getFragmentStack().peek() instanceof PlansFragment);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("Backup tips", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());

        // A blog message starts WebViewActivity, read through TestUser.next, which loads blog_url
        // in its webview and shows title as the activity title.
        MenuChangeActivity home = pushed("type", "blog", "blog_url", "https://blog.example/tips", "title", "Tips");
        WebViewActivity page = TestUser.next(home, WebViewActivity.class);
        assertEquals("https://blog.example/tips", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Tips", page.getTitle().toString());

        UploadScreenshotFragment offer = (UploadScreenshotFragment) pushed("type", "rate").getFragmentStack().peek();
        assertEquals("notification", offer.getArguments().getString("from"));
    }

    @Test
    public void backOnHomeOffersTheExitDialogAndOnPlansAsksItsSurveyOnce() {
        MenuChangeActivity home = TestUser.home();
        // Plans is pushed over home, so the first back press has plans to leave.
        TestUser.push(home, PlansFragment.class, null);
        home.onBackPressed();
        TestUser.idle();
        // Both dialogs in this test are found by the same fragment tag, "dialog", so the class
        // tells which one was shown.
        DialogFragment survey = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(survey instanceof PurchseErrorFragment);
        survey.getDialog().findViewById(R.id.btnOk).performClick();   // nothing picked
        TestUser.idle();
        // Confirming the survey with no answer still closes plans and returns to home.
        assertTrue(home.getFragmentStack().peek() instanceof MainFragment);

        TestUser.push(home, PlansFragment.class, null);
        home.onBackPressed();
        TestUser.idle();
        // On the second back press from plans no survey is shown, and plans closes straight away.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertTrue(home.getFragmentStack().peek() instanceof MainFragment);

        home.onBackPressed();
        TestUser.idle();
        DialogFragment exit = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(exit instanceof AdsDialogFragment);
        // On the exit dialog, the button with the id createBackup is the one that ends the
        // activity.
        exit.getDialog().findViewById(R.id.createBackup).performClick();
        assertTrue(home.isFinishing());
    }
}
