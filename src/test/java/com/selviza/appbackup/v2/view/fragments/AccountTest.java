/*
 * Checks, under Robolectric, Google sign-in and the profile screen. The first test starts
 * SplashScreen against a local LocationServer so a location and a backup key are stored. It then
 * checks that a cancelled sign-in stores nothing, and that TestUser.signIn leaves exactly one
 * Firestore user holding that key, the stored city and the lowercased email, even after a second
 * sign-in. The second test compares the profile of a free user with that of a subscriber.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.TestUser.idle;
import static com.selviza.appbackup.v2.view.fragments.CloudScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ip_api.LocationServer;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.base.SplashScreen;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Google sign-in and the profile (jobs I1, I2; I3, sign-out, has no start in the app). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Clears the TestBilling purchase made by the profile test, so later tests start with a free
     * user.
     */
    @After
    public void unpay() {
        TestBilling.unpay();
    }

    @Test
    public void signingInWithGoogleKeepsTheAccountAndMakesOneUserWithTheBackupKey() throws Exception {
        // the app's start makes the backup key and asks where the phone is
        LocationServer location = LocationServer.start(0);
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        // Set before SplashScreen starts, so its location lookup goes to the local server.
        prefs.applyString("location_url", location.url());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The server is stopped only after KEY_LOCATION is stored, so the lookup is not cut off.
        until(() -> prefs.getModel("KEY_LOCATION", LocationOutputModel.class) != null);
        location.stop();

        // backing out of Google's sign-in changes nothing
        MenuChangeActivity activity = TestUser.home();
        Bundle login = new Bundle();
        login.putInt("flag", 6);
        // The login screen is pushed with its argument bundle and its buyLogin button is tapped,
        // which starts the sign-in activity for a result.
        TestUser.push(activity, LoginFragment.class, login).requireView().findViewById(R.id.buyLogin).performClick();
        idle();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Answers that request with RESULT_CANCELED and an empty Intent, as happens when the user
        // backs out of sign-in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertFalse(prefs.getBoolean("logged_in", false));
        assertTrue(documents("user", "email", "ann.lee@example.com").isEmpty());

        TestUser.signIn(TestUser.home(), "Ann.Lee@Example.com");
        assertTrue(prefs.getBoolean("logged_in", false));
        assertEquals("ann.lee@example.com", prefs.getModel("account_data", MyAccountModel.class).getEmail());
        List<DocumentSnapshot> users = documents("user", "email", "ann.lee@example.com");
        assertEquals(1, users.size());
        assertEquals(prefs.getString("random_key"), users.get(0).get("mrEncriptionKey"));
        assertEquals(32, prefs.getString("random_key").length());
        assertEquals(prefs.getModel("KEY_LOCATION", LocationOutputModel.class).getCity(), users.get(0).get("city"));
        assertNotEquals("", users.get(0).get("firebaseToken"));

        TestUser.signIn(TestUser.home(), "ann.lee@example.com");
        // Signing in again with the same address, now in lower case, finds the existing user
        // instead of adding a second one.
        assertEquals(1, documents("user", "email", "ann.lee@example.com").size());
    }

    @Test
    public void theProfileShowsThePlanTheHiddenBackupKeyAndWhereToBuyOrManage() throws Exception {
        // A free user sees no_purchase_found, and the action button leads to plans. A subscriber
        // sees the plan, the price and the key, and the same button opens the store's subscription
        // page.
        MenuChangeActivity free = TestUser.signIn(TestUser.home(), "free@example.com");
        View profile = TestUser.push(free, ProfileFragment.class, null).requireView();
        assertEquals("free@example.com", text(profile, R.id.tvEmail));
        assertEquals(free.getString(R.string.no_purchase_found), text(profile, R.id.txtPlanName));
        profile.findViewById(R.id.btnAction).performClick();
        idle();
        assertTrue(free.getFragmentStack().peek() instanceof PlansFragment);

        TestUser.subscriber("paying@example.com");
        MenuChangeActivity paying = TestUser.home();
        profile = TestUser.push(paying, ProfileFragment.class, null).requireView();
        assertEquals("Monthly Subscription", text(profile, R.id.txtPlanName));
        assertEquals("₹ 150.00", text(profile, R.id.txtAmount));
        TextView key = profile.findViewById(R.id.txtKey);
        // The key starts masked by PasswordTransformationMethod. Tapping viewPass removes the mask
        // and shows the full random_key.
        assertTrue(key.getTransformationMethod() instanceof PasswordTransformationMethod);
        profile.findViewById(R.id.viewPass).performClick();
        assertFalse(key.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(SharedPrefHelper.getInstance(paying).getString("random_key", "RANDOM_KEY_PLACEHOLDER"), key.getText().toString());
        // forgetStarted(paying) is called before the tap, so the started activity read next is the
        // one this button opens.
        forgetStarted(paying);
        profile.findViewById(R.id.btnAction).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), shadowOf(paying).getNextStartedActivity().getData());
    }

    /**
     * Reads the text of the view with this id in the given screen. A view that is not a TextView
     * throws ClassCastException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
