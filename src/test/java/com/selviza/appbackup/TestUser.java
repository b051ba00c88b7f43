package com.selviza.appbackup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestBilling;
import com.google.firebase.messaging.RemoteMessage;
import com.selviza.appbackup.v2.firebase.MyFirebaseMessagingService;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.squareup.picasso.PicassoProvider;
import com.selviza.appbackup.v2.view.fragments.LoginFragment;
import com.selviza.appbackup.v2.view.fragments.PlansFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Test code only: plays the user through the app's own screens. A test that needs a signed-in or paying
 * user gets one the way the app makes one: Google sign-in answered with an account, and a purchase
 * (set in the billing stand-in by test code) restored through the plans screen.
 */
public final class TestUser {

    // the activities shown here, so that one that finishes can be destroyed as the system would
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private TestUser() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen, as the splash screen opens it. */
    public static MenuChangeActivity home() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selviza.appbackup.com.squareup.picasso");
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        controllers.put(home.get(), home);
        idle();
        return home.get();
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<T> next = Robolectric.buildActivity(type, started).setup();
        controllers.put(next.get(), next);
        idle();
        return next.get();
    }

    /** Hands a push message with these data pairs to the app's messaging service, as the system would; gives its notification's tap. */
    public static Intent pushMessage(String... data) {
        Map<String, String> pairs = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) pairs.put(data[i], data[i + 1]);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        notifications.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(pairs, "Backup tips", "Tap to read"));
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    public static Fragment push(MenuChangeActivity activity, Class<? extends Fragment> screen, Bundle args) {
        activity.getFragmentStack().push(screen, args);
        idle();
        return activity.getFragmentStack().peek();
    }

    /** Signs in with Google from the login screen; answers the sign-in with an account of this email. */
    public static MenuChangeActivity signIn(MenuChangeActivity activity, String email) {
        Bundle args = new Bundle();
        args.putInt("flag", 6);
        push(activity, LoginFragment.class, args);
        activity.findViewById(R.id.buyLogin).performClick();
        idle();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Intent account = new Intent()
                .putExtra("email", email)
                .putExtra("displayName", "Test User")
                .putExtra("id", email.hashCode() + "");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, account);
        idle();
        MenuChangeActivity signedIn = next(activity, MenuChangeActivity.class);
        // the login's screen has finished: the system destroys it
        if (controllers.containsKey(activity)) controllers.remove(activity).pause().stop().destroy();
        return signedIn;
    }

    /** Signs in, buys a monthly plan (in the billing stand-in) and restores it through the plans screen. */
    public static MenuChangeActivity subscriber(String email) {
        MenuChangeActivity activity = signIn(home(), email);
        TestBilling.pay(BillingClient.ProductType.SUBS, "backup_monthly_099");
        push(activity, PlansFragment.class, null);
        activity.findViewById(R.id.restorePurchase).performClick();
        idle();
        return activity;
    }
}
