/*
 * Robolectric tests of the plans screen and of what a purchase sets off. TestBilling decides which
 * product the fake billing client reports as paid. The tests then check the stored preferences,
 * the Firestore documents read back through documents, and the activities started. Most tests open
 * the plans through plans, which waits for its progress bar to go, and drive the screen with
 * press, which clicks and then runs TestUser.idle. Helpers such as until, documents, dialog, tap,
 * forgetStarted and backup come from the static import of CloudScreens.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.TestUser.idle;
import static com.selviza.appbackup.v2.view.fragments.CloudScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestBilling;
import com.google.firebase.firestore.DocumentSnapshot;
import com.selviza.appbackup.QueuedJobs;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.service.JobService;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.SuccessPurchaseActivity;
import com.selviza.appbackup.v2.view.dialogs.PurchseErrorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import java.util.List;

/** Plans and purchases: plans, buying, restoring, signing in, the survey, the uploads after buying, the rating offer (J1-J7, J9). */
@RunWith(RobolectricTestRunner.class)
public class PlansFragmentTest {

    /**
     * Product ids handed to TestBilling.pay. The tests assert that the stored purchase carries the
     * same id, so they must match the ids the plans screen buys; they are used as they stand.
     */
    private static final String MONTHLY = "backup_monthly_099";
    private static final String ANNUAL = "backup_anual_099";
    private static final String LIFETIME = "backup_forever_unl_099";

    /**
     * Clears any payment so a product paid in one test is not owned in the next.
     */
    @After
    public void unpay() {
        TestBilling.unpay();
    }

    @Test
    public void thePlansShowTheirStorageAndThePricesOnSale() throws Exception {
        PlansFragment plans = plans(TestUser.home());

        // Monthly, annual and lifetime storage are 10, 50 and 100 GB, and the sale prices are 150,
        // 1100 and 2500 rupees.
        assertEquals("10.00 GB", text(plans, R.id.creating));
        assertEquals("50.00 GB", text(plans, R.id.txtAnualStorage));
        assertEquals("100.00 GB", text(plans, R.id.txtLifetimeStorage));
        assertEquals("₹ 150.00", text(plans, R.id.txtMonthlyAmount));
        assertEquals("₹ 1100.00", text(plans, R.id.txtAnnualAmount));
        assertEquals("₹ 2500.00", text(plans, R.id.txtOnetimeAmount));
        ((ViewGroup) plans.requireView().findViewById(R.id.switchToggle)).getChildAt(2).performClick();
        // The line before clicks the third child of the toggle. Only the lifetime card stays
        // visible, and the monthly card is gone.
        assertEquals(View.VISIBLE, plans.requireView().findViewById(R.id.cardLifetime).getVisibility());
        assertEquals(View.GONE, plans.requireView().findViewById(R.id.cardMonthly).getVisibility());
    }

    @Test
    public void aPurchaseTheUserLeavesChangesNothingAndAPaidOneSubscribes() throws Exception {
        // Signed in first so the buy buttons go to billing rather than to sign-in. Forgetting
        // earlier starts lets the null check below see only what the purchases start.
        MenuChangeActivity activity = TestUser.signIn(TestUser.home(), "buyer@example.com");
        PlansFragment plans = plans(activity);
        forgetStarted(activity);

        // With nothing paid, each of the three buy buttons leaves the user unsubscribed, starts
        // nothing and writes no order.
        for (int buy : new int[]{R.id.buyPlanMonthly, R.id.btnAnnual, R.id.btnOneTime}) press(plans, buy);
        assertFalse(prefs(activity).getBoolean("subscribed", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(documents("subscription_order", "userID", "buyer@example.com").isEmpty());

        TestBilling.pay(BillingClient.ProductType.SUBS, MONTHLY);
        press(plans, R.id.buyPlanMonthly);
        // Waits for the purchase flow, which completes asynchronously, to start its next activity.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SuccessPurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A paid purchase opens SuccessPurchaseActivity and finishes the plans' activity. It
        // stores the product and price as purchase_data and sets "subscribed".
        assertTrue(activity.isFinishing());
        OrderSubscriptionInputModel bought = prefs(activity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        assertEquals(MONTHLY, bought.getProductId());
        assertEquals("₹ 150.00", bought.getPrice());
        assertTrue(prefs(activity).getBoolean("subscribed", false));
        // the order a restore finds again (it carries the time it was made)
        DocumentSnapshot order = orders(bought.getOrderId()).stream().filter(o -> o.get("created_at") != null).findFirst().get();
        // The order read above is the first of those with this order id that has a created_at
        // field. It belongs to the buyer and carries the monthly price.
        assertEquals("buyer@example.com", order.get("userID"));
        assertEquals("₹ 150.00", order.get("price"));
    }

    @Test
    public void aRestoreFindsTheOrderOrWritesItForAnUnknownSubscription() throws Exception {
        // Building a subscriber runs a restore at once, and the success screen is its first start.
        MenuChangeActivity activity = TestUser.subscriber("restore@example.com");
        // unknown: the order is written with the plan's price
        assertEquals(SuccessPurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OrderSubscriptionInputModel restored = prefs(activity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        List<DocumentSnapshot> orders = orders(restored.getOrderId());
        // The unknown subscription leads to exactly one order, with the monthly product and price.
        assertEquals(1, orders.size());
        assertEquals("₹ 150.00", orders.get(0).get("price"));
        assertEquals(MONTHLY, orders.get(0).get("productId"));

        // known: the order is read back
        MenuChangeActivity again = TestUser.home();
        // A second home restores by the button. The stored order_key becomes the id of the order
        // already written, and the order count stays at 1, so nothing is written twice.
        forgetStarted(again);
        press(plans(again), R.id.restorePurchase);
        until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(orders.get(0).getId(), prefs(again).getString("order_key"));
        assertEquals(1, orders(restored.getOrderId()).size());
    }

    @Test
    public void aLifetimePurchaseIsRestoredWithItsProductAndNoPurchaseIsSaid() throws Exception {
        MenuChangeActivity activity = TestUser.signIn(TestUser.home(), "lifetime@example.com");
        PlansFragment plans = plans(activity);
        press(plans, R.id.restorePurchase);
        // With nothing paid, restoring shows a dialog titled with restore_purchase_failed.
        AlertDialog nothing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.restore_purchase_failed), shadowOf(nothing).getTitle().toString());

        // Lifetime is an in-app product, not a subscription, yet the restore still finds it and
        // stores its id.
        TestBilling.pay(BillingClient.ProductType.INAPP, LIFETIME);
        press(plans, R.id.restorePurchase);
        assertEquals(LIFETIME, prefs(activity).getModel("purchase_data", OrderSubscriptionInputModel.class).getProductId());
        SuccessPurchaseActivity success = TestUser.next(activity, SuccessPurchaseActivity.class);
        // Going on from the success screen to a new home, the profile names the plan "Onetime
        // purchase".
        success.findViewById(R.id.btnStartUploading).performClick();
        MenuChangeActivity home = TestUser.next(success, MenuChangeActivity.class);
        TextView plan = TestUser.push(home, ProfileFragment.class, null).requireView().findViewById(R.id.txtPlanName);
        assertEquals("Onetime purchase", plan.getText().toString());
    }

    @Test
    public void signingInFromThePlansGoesOnWithTheChosenPurchase() throws Exception {
        // Annual is paid before anyone signs in, so pressing its button while signed out first
        // starts sign-in for a result.
        TestBilling.pay(BillingClient.ProductType.SUBS, ANNUAL);
        MenuChangeActivity activity = TestUser.home();
        press(plans(activity), R.id.btnAnnual);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The result's extras stand in for what the sign-in screen hands back: email, display name
        // and id.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("email", "Late.Buyer@example.com").putExtra("displayName", "Late Buyer").putExtra("id", "7"));
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(prefs(activity).getBoolean("logged_in", false));
        assertEquals(1, documents("user", "email", "late.buyer@example.com").size());
        // bought through the purchase flow, at its price
        OrderSubscriptionInputModel bought = prefs(activity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        assertEquals(ANNUAL, bought.getProductId());
        assertEquals("₹ 1100.00", bought.getPrice());
        assertEquals(SuccessPurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingThePlansAsksOnceWhyNothingWasBought() throws Exception {
        MenuChangeActivity activity = TestUser.signIn(TestUser.home(), "survey@example.com");
        plans(activity);
        // Leaving the plans without buying shows the PurchseErrorFragment survey.
        activity.onBackPressed();
        idle();
        PurchseErrorFragment survey = (PurchseErrorFragment) dialog(activity);
        survey.getDialog().findViewById(R.id.rbExpensive).performClick();
        tap(survey, R.id.btnOk);
        // Choosing "too expensive" and OK writes one premium_issue document with issue "Too
        // Expensive" and returns to MainFragment.
        List<DocumentSnapshot> answers = documents("premium_issue", "userId", "survey@example.com");
        assertEquals(1, answers.size());
        assertEquals("Too Expensive", answers.get(0).get("issue"));
        assertTrue(activity.getFragmentStack().peek() instanceof MainFragment);

        // A second visit and back shows no dialog, so the survey is asked only once.
        plans(activity);
        activity.onBackPressed();
        idle();
        assertNull(dialog(activity));
        assertTrue(activity.getFragmentStack().peek() instanceof MainFragment);
    }

    @Test
    public void theSurveysFeedbackButtonOpensTheFeedbackForm() throws Exception {
        MenuChangeActivity activity = TestUser.home();
        PlansFragment plans = plans(activity);
        // A press on the title view brings up the survey dialog here, and its feedback button
        // pushes FeedbackFragment.
        press(plans, R.id.txtTitle);
        tap(dialog(activity), R.id.btnFeedback);
        assertTrue(activity.getFragmentStack().peek() instanceof FeedbackFragment);
    }

    @Test
    public void theSurveyShownAgainAfterTheScreenTurnsCloses() throws Exception {
        // An ActivityController is kept so the activity can be recreated, as on a screen turn.
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        plans(home.get());
        home.get().onBackPressed();
        idle();
        // The survey shown before recreate is shown again afterwards, and OK still closes it.
        home.recreate();
        idle();
        tap(dialog(home.get()), R.id.btnOk);
        assertNull(dialog(home.get()));
    }

    @Test
    public void afterAPurchaseEveryLocalBackupIsUploaded() throws Exception {
        // Clears the shared job queue so the wait below sees only work queued by this test.
        QueuedJobs.work.clear();
        // Two local backups of 1 MB and 2 MB exist before the purchase.
        backup("Contacts", "Contacts-all", 1_000_000L);
        backup("Messages", "Messages-all", 2_000_000L);
        SuccessPurchaseActivity success = TestUser.next(TestUser.subscriber("all@example.com"), SuccessPurchaseActivity.class);
        // The success screen queues the upload work; the test waits for it to appear.
        until(() -> !QueuedJobs.work.isEmpty());

        // the system runs the queued work
        QueuedJobs.runNext(JobService.class);
        until(() -> documents("backup_files", "userid", "all@example.com").size() == 2);
        List<String> names = new ArrayList<>();
        for (DocumentSnapshot file : documents("backup_files", "userid", "all@example.com")) names.add((String) file.get("name"));
        // The uploaded names are the backup names with ".bk" added, compared as sets because order
        // is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("Contacts-all.bk", "Messages-all.bk")), new HashSet<>(names));

        // The start-uploading button finishes the success screen and opens home.
        success.findViewById(R.id.btnStartUploading).performClick();
        assertTrue(success.isFinishing());
        assertEquals(MenuChangeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRatingScreenshotClaimsTheOfferThatTheNextSignInGrants() throws Exception {
        // Signing in first creates the user document that the claim later updates.
        TestUser.signIn(TestUser.home(), "rater@example.com");
        // the push message "rate" opens the claim
        MenuChangeActivity activity = Robolectric.buildActivity(MenuChangeActivity.class, TestUser.pushMessage("type", "rate")).setup().get();
        idle();
        View claim = activity.getFragmentStack().peek().requireView();
        claim.findViewById(R.id.linSelectImage).performClick();
        idle();
        // Selecting an image starts a picker for a result, answered below with a registered
        // screenshot.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // the gallery hands back the screenshot
        Uri screenshot = Uri.parse("content://gallery.example/screenshots/7");
        // The content resolver serves the bytes 1, 2, 3 for the screenshot URI.
        shadowOf(activity.getContentResolver()).registerInputStream(screenshot, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(screenshot));
        idle();
        claim.findViewById(R.id.btnUpload).performClick();
        // Uploading is asynchronous; the test waits until the user document has
        // rattingOfferApplied set to true.
        until(() -> Boolean.TRUE.equals(documents("user", "email", "rater@example.com").get(0).get("rattingOfferApplied")));

        DocumentSnapshot shot = documents("offer_screenshot", "userid", "rater@example.com").get(0);
        // The screenshot document's URL points at a file holding exactly the picked bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse((String) shot.get("URL")).getPath()).toPath()));
        DocumentSnapshot user = documents("user", "email", "rater@example.com").get(0);
        // The user now carries offer_1_gb and a reference to the screenshot document's id.
        assertEquals("offer_1_gb", user.get("offerProductId"));
        assertEquals(shot.getId(), user.get("offerRefID"));

        // The next sign-in turns the offer into a subscription stored as purchase_data with
        // offer_1_gb.
        MenuChangeActivity signedIn = TestUser.signIn(TestUser.home(), "rater@example.com");
        assertTrue(prefs(signedIn).getBoolean("subscribed", false));
        assertEquals("offer_1_gb", prefs(signedIn).getModel("purchase_data", OrderSubscriptionInputModel.class).getProductId());
    }

    /**
     * Pushes the plans with no arguments and waits until its progress bar is gone, that is, until
     * the prices have loaded.
     */
    private static PlansFragment plans(MenuChangeActivity activity) throws InterruptedException {
        PlansFragment plans = (PlansFragment) TestUser.push(activity, PlansFragment.class, null);
        until(() -> plans.requireView().findViewById(R.id.progressBarPlans).getVisibility() == View.GONE);
        return plans;
    }

    /**
     * Idles after the click so the click's posted work runs before the caller checks results.
     */
    private static void press(PlansFragment plans, int id) {
        plans.requireView().findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the view's text as a String, as shown on screen.
     */
    private static String text(PlansFragment plans, int id) {
        return ((TextView) plans.requireView().findViewById(id)).getText().toString();
    }

    private static SharedPrefHelper prefs(Activity activity) {
        return SharedPrefHelper.getInstance(activity);
    }

    /**
     * Order documents are matched on their orderId field, so several documents can share one id.
     */
    private static List<DocumentSnapshot> orders(String orderId) {
        return documents("subscription_order", "orderId", orderId);
    }
}
