/*
 * Drives start-up from the launcher intent: the splash with its language and privacy choice, the
 * storage permission screen, the intro and home, plus the app lock, remote-config ad units, push
 * topics and the location lookup. Before each test a local location server is started and its url
 * is stored under "location_url", an sdcard dir is added and all-files access is denied. Tests
 * that want the short path set MODE_ALLOWED first. The splash starts its next activity from a
 * thread after a wait, so nextStarted polls, idling the main looper between tries, rather than
 * reading the queue once.
 */
package com.selviza.appbackup.v2.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestBilling;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ip_api.LocationServer;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.IntroActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.StoragePermissionActivity;
import com.selviza.appbackup.v2.view.activity.WebViewActivity;
import com.selviza.appbackup.v2.view.fragments.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Start-up as a new user meets it, from the launcher intent, on a device without all-files access. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's own preferences, used here to read what start-up stored and to point the location
     * lookup at the local server.
     */
    private final SharedPrefHelper prefs = SharedPrefHelper.getInstance(app);
    private LocationServer locationServer;

    @Before
    public void newDevice() throws Exception {
        locationServer = LocationServer.start(0);
        // Stored before any launch so the app's location request reaches this server.
        prefs.applyString("location_url", locationServer.url());
        ShadowEnvironment.addExternalDir("sdcard");
        // Starts every test as a device without all-files access; chooseEnglish then leads to the
        // storage screen, not the intro.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
    }

    @After
    public void stopLocationServer() {
        locationServer.stop();
        // Also clears any purchase made by TestUser.subscriber, so the next test starts as a free
        // user.
        TestBilling.unpay();
    }

    /** What Settings' all-files access switch sets. */
    private void allFilesAccess(int mode) {
        // Sets the mode for this app's own uid and package, which is the pair a check of this
        // app's all-files access reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private SplashScreen launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry stops pointing at the splash screen.
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, as a launch from the home screen would.
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    /** The next activity started; the splash screen starts its next one from a thread, after a wait. */
    private Intent nextStarted() throws InterruptedException {
        // At most 500 tries of about 10 ms, so the wait gives up after roughly five seconds.
        for (int i = 0; i < 500; i++) {
            TestUser.idle();
            // Each call takes the intent off the queue, so a later call returns the activity
            // started after this one.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        throw new AssertionError("no activity was started");
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** English with the privacy radio checked (which also shows the privacy page), then Proceed. */
    private Intent chooseEnglish(SplashScreen splash) throws InterruptedException {
        ((Spinner) splash.findViewById(R.id.spinnerLanguage)).setSelection(1);
        // This click both checks the radio and opens the privacy page.
        splash.findViewById(R.id.textViewRadioButton).performClick();
        // Takes the privacy page's intent off the queue, so the nextStarted below returns what
        // Proceed starts.
        assertEquals(WebViewActivity.class.getName(), screen(nextStarted()));
        splash.findViewById(R.id.cardProceed).performClick();
        // This is the storage screen while all-files access is denied, and the intro once it is
        // allowed.
        return nextStarted();
    }

    /** A first run with all-files access: language, the intro, Continue. */
    private MenuChangeActivity firstRunToHome() throws InterruptedException {
        // Right only when the caller has set MODE_ALLOWED; otherwise chooseEnglish returns the
        // storage screen's intent and building an IntroActivity from it is wrong.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, chooseEnglish(launch())).setup().get();
        intro.findViewById(R.id.btnContinue).performClick();
        return Robolectric.buildActivity(MenuChangeActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void theLauncherOpensTheSplashWhichMakesTheBackupKeyOnceAndOffersTheLanguages() {
        SplashScreen splash = launch();

        String key = prefs.getString("random_key", "");
        // A 32-character uppercase hex string, checked only for its form.
        assertTrue(key, key.matches("[0-9A-F]{32}"));
        assertTrue(prefs.getBoolean("autobac", false));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutLanguage).getVisibility());
        // On a first run the splash shows the language chooser instead of the plain splash layout.
        assertEquals(View.GONE, splash.findViewById(R.id.layoutSplash).getVisibility());
        Spinner languages = splash.findViewById(R.id.spinnerLanguage);
        // Position 0 is a prompt rather than a language, which is why chooseEnglish selects
        // position 1.
        assertEquals("Choose Language", languages.getSelectedItem());
        assertEquals("English", languages.getItemAtPosition(1));

        launch();
        // A second launch leaves the stored key as it was.
        assertEquals(key, prefs.getString("random_key", ""));
    }

    @Test
    public void proceedWantsThePrivacyRadioAndALanguageThenKeepsTheLanguage() throws Exception {
        SplashScreen splash = launch();

        // Proceed with neither the radio nor a language is refused first for the privacy radio.
        splash.findViewById(R.id.cardProceed).performClick();
        TestUser.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(splash.getString(R.string.alert), shadowOf(dialog).getTitle().toString());
        assertEquals(splash.getString(R.string.error_privacy), shadowOf(dialog).getMessage().toString());

        splash.findViewById(R.id.textViewRadioButton).performClick();
        nextStarted();   // the privacy page
        splash.findViewById(R.id.cardProceed).performClick();
        TestUser.idle();
        // With the radio checked but still no language, the refusal becomes a toast.
        assertEquals("Please select you preferred language.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A refused Proceed neither opens anything nor closes the splash.
        assertFalse(splash.isFinishing());

        // All-files access is still denied, so the chosen language leads to the storage screen.
        assertEquals(StoragePermissionActivity.class.getName(), screen(chooseEnglish(splash)));
        assertEquals("en", prefs.getString("PREF_LANGUAGE", ""));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesInTheWebView() {
        SplashScreen splash = launch();
        // Each entry is the view id's name, the url the page must load and the page's title; the
        // privacy text and the radio open the same page.
        String[][] links = {{"textViewTerms", "https://vendor.example/terms.html", "Terms and Conditions"},
                {"textViewPrivacy", "https://vendor.example/privacy.html", "Privacy Policy"},
                {"textViewRadioButton", "https://vendor.example/privacy.html", "Privacy Policy"}};
        for (String[] link : links) {
            // getIdentifier turns the name into the view id at run time.
            splash.findViewById(splash.getResources().getIdentifier(link[0], "id", splash.getPackageName())).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The splash hands the url to the web view screen in the "path" extra.
            assertEquals(link[1], intent.getStringExtra("path"));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(link[1], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            assertEquals(link[2], page.getTitle().toString());
        }
    }

    @Test
    public void theStorageScreenHoldsANewUserUntilAllFilesAccessThenGoesOnThroughTheIntro() throws Exception {
        Intent intent = chooseEnglish(launch());
        ActivityController<StoragePermissionActivity> controller = Robolectric.buildActivity(StoragePermissionActivity.class, intent).setup();
        StoragePermissionActivity screen = controller.get();

        // Next sends the user to the system's all-files access page for this app.
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // Pausing and resuming stands in for coming back from Settings; the screen checks the
        // access again on resume.
        controller.pause().resume();   // back from Settings without allowing
        // Access is still denied, so the first step of the screen stays up.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPermissionView).getVisibility());

        screen.findViewById(R.id.cardAllowStorage).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // As if the user turned the switch on in Settings before coming back.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        // With files allowed, the screen moves on to the draw-over-apps step.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llWindowPermissionView).getVisibility());
        screen.findViewById(R.id.cardAllowWindow).performClick();
        // The window step first shows a dialog whose Allow button opens the overlay settings.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnAllow).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNormalPermissionView).getVisibility());
        screen.findViewById(R.id.cardAllowPhone).performClick();
        // The phone step asks for three runtime permissions at once.
        String[] phone = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, phone.length);
        shadowOf(app).grantPermissions(phone);
        // The request itself shows up as a started activity and is taken off the queue here.
        nextStarted();   // the system's permission request
        // A new int[3] holds three zeros, and zero is PERMISSION_GRANTED, so this reports all
        // three as granted.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, phone, new int[3]);

        Intent back = nextStarted();
        assertEquals(SplashScreen.class.getName(), screen(back));
        // With every step done the storage screen goes back to the splash and finishes.
        assertTrue(screen.isFinishing());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, back).setup().get();
        // Back from the storage screen the splash shows its plain layout, not the language
        // chooser.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutSplash).getVisibility());
        assertEquals(IntroActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void aLaterRunWithTheAppLockOnAsksForBiometricsBeforeHome() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        MenuChangeActivity home = firstRunToHome();
        // Settings' app-lock row, confirmed with a fingerprint
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        TestUser.idle();
        RecyclerView rows = home.findViewById(R.id.menuRecycler);
        rows.measure(0, 0);
        // An unspecified measure and a 4000-pixel-tall layout make the list bind its rows so they
        // can be searched.
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are found by their text, not their position, and the matching one is clicked.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txtName)).getText().toString().equals(home.getString(R.string.enable_app_lock))) {
                rows.getChildAt(i).performClick();
            }
        }
        TestUser.idle();
        // Confirms turning on the lock with a fingerprint.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestUser.idle();

        SplashScreen splash = launch();
        // The lock prompt also comes from background work, so this polls up to about five seconds
        // for it.
        for (int i = 0; i < 500 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) {
            Thread.sleep(10);
            TestUser.idle();
        }
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // While the prompt is up the splash shows its lock layout.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.llLockLayout).getVisibility());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        TestUser.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // A cancelled prompt opens nothing and leaves no prompt showing; the user stays on the
        // lock layout.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());

        // The login button on the lock layout shows the prompt again.
        splash.findViewById(R.id.btnClickToLogin).performClick();
        TestUser.idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Only a successful fingerprint leads on to the main screen.
        assertEquals(MenuChangeActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void remoteConfigWithNothingNewStillSetsTheAdUnitsFromTheActiveConfig() {
        launch();
        // The idle lets the remote-config fetch callbacks run on the main looper.
        TestUser.idle();

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Each ad unit field must equal the value in the active config, whether or not the fetch
        // brought anything new.
        assertEquals(config.getString("APPLOVIN_MAX_BANNER"), ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_BANNER);
        assertEquals(config.getString("APPLOVIN_ADAPTIVE_BANNER"), ConstantKeys.MaxAdPlacement.APPLOVIN_ADAPTIVE_BANNER);
        assertEquals(config.getString("APPLOVIN_MAX_INTERS"), ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_INTERS);
        assertEquals(config.getString("APPLOVIN_MAX_NATIVE_SMALL"), ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_SMALL);
        assertEquals(config.getString("APPLOVIN_MAX_NATIVE_MEDIUM"), ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MEDIUM);
        assertEquals(config.getString("APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM"), ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM);
    }

    private static List<String> topics() {
        List<String> topics = new ArrayList<>();
        // Messages logged under the tag "update", in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("update")) topics.add(item.msg);
        // Clearing the log makes the next call see only what was logged after this one.
        ShadowLog.clear();
        return topics;
    }

    @Test
    public void laterRunsSubscribeToTheUpdateTopicOnceAndToTheFreeOrPremiumOne() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        firstRunToHome();
        assertFalse(prefs.getBoolean("PREF_IS_TOPIC_SUBS", false));
        // The first run through the intro subscribes to nothing and leaves the flag unset.
        assertTrue(topics().isEmpty());

        launch();
        nextStarted();
        assertTrue(prefs.getBoolean("PREF_IS_TOPIC_SUBS", false));
        // A later run subscribes to the update topic, sets the flag, and puts a free user on
        // free_users and off premium_users.
        assertEquals(List.of("Topic Subscribed update", "Topic Subscribed free_users", "Topic UnSubscribed premium_users"), topics());

        TestUser.subscriber("topics@example.com");
        // Drops whatever the subscriber's own screens logged, so only the next launch is compared.
        ShadowLog.clear();
        launch();
        nextStarted();
        // The update topic is not subscribed again because the flag is set, and the paying user
        // moves from free_users to premium_users.
        assertEquals(List.of("Topic UnSubscribed free_users", "Topic Subscribed premium_users"), topics());
    }

    @Test
    public void theLocationComesFromTheConfiguredServiceAndIsKept() throws Exception {
        launch();

        LocationOutputModel location = null;
        // The lookup runs off the main thread and stores its answer in the preferences, so this
        // polls for up to about five seconds.
        for (int i = 0; i < 500 && location == null; i++) {
            Thread.sleep(10);
            location = prefs.getModel("KEY_LOCATION", LocationOutputModel.class);
        }
        assertNotNull(location);
        // The local service answers with the machine's time zone city (e.g. "UTC" for Etc/UTC)
        String zone = TimeZone.getDefault().getID();
        // The expected city is the last part of the zone id with underscores as spaces. For
        // "America/New_York" the last '/' is at 7, which gives "New_York" and then "New York".
        assertEquals(zone.substring(zone.lastIndexOf('/') + 1).replace('_', ' '), location.getCity());
    }

    @Test
    public void theIntroOffersTheSignInAndOnceContinuedLaterRunsGoStraightHome() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Intent intent = chooseEnglish(launch());
        assertEquals(IntroActivity.class.getName(), screen(intent));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        TestUser.idle();
        Fragment login = intro.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(login instanceof LoginFragment);
        // The intro's login screen gets flag 5, while TestUser's sign-in from the main screen
        // passes 6.
        assertEquals(5, login.getArguments().getInt("flag"));

        intro.findViewById(R.id.buyLogin).performClick();
        Intent signIn = nextStarted();   // Google sign-in, answered with an account
        // The Google sign-in's result, answered with an account's email and id.
        shadowOf(intro).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", "intro@example.com").putExtra("id", "7"));
        TestUser.idle();
        assertTrue(prefs.getBoolean("logged_in", false));
        // Signing in on the intro records the login but leaves the user on the intro.
        assertNull(shadowOf(app).getNextStartedActivity());

        intro.findViewById(R.id.btnContinue).performClick();
        // Continue records that the intro was seen, which is what sends later runs straight home.
        assertTrue(prefs.getBoolean("KEY_IS_VIEWED_INTRO_SCREEN", false));
        assertEquals(MenuChangeActivity.class.getName(), screen(nextStarted()));
        assertTrue(intro.isFinishing());

        launch();
        // With the intro seen and access allowed, the splash skips the language, storage and intro
        // screens.
        assertEquals(MenuChangeActivity.class.getName(), screen(nextStarted()));
    }
}
