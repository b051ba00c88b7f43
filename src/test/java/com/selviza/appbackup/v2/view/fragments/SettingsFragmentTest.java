/*
 * Robolectric tests of the main screen's settings tab. Each test reaches the tab through
 * settings(), finds a row by its visible text with rows() and tapRow(), and then checks what the
 * tap opened. That can be a fragment on the activity's stack, a started activity or service, a
 * sheet, a stored preference or a Firestore document. The tall h2000dp screen matters because
 * rows() reads only the list's child views: a row laid out off screen would have no child and
 * could not be found or tapped. The helpers idle the looper after each click so the next read sees
 * the result.
 */
package com.selviza.appbackup.v2.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.TestViews;
import com.selviza.appbackup.v2.service.ForegroundAPKService;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.AboutActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.WebViewActivity;
import com.selviza.appbackup.v2.view.dialogs.LanguageSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The settings tab of the main screen and the pages it opens (K1–K12), on a screen tall enough for every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsFragmentTest {

    /** Taps the bottom bar's settings tab. */
    static MenuChangeActivity settings(MenuChangeActivity activity) {
        // Child 2 of the bottom bar is the settings tab. The activity is returned so calls can be
        // chained, as in settings(TestUser.home()).
        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        bar.getChildAt(2).performClick();
        TestUser.idle();
        return activity;
    }

    static List<String> rows(MenuChangeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.menuRecycler);
        List<String> names = new ArrayList<>();
        // Child order matches list order only while the list is unscrolled, and the tall screen
        // keeps every row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    /** Taps the row of this name. */
    static View tapRow(MenuChangeActivity activity, int name) {
        RecyclerView list = activity.findViewById(R.id.menuRecycler);
        // The index found among the row names is used directly as the child index, which relies on
        // the same child order. The assert reports the missing row's text when the name is absent.
        int i = rows(activity).indexOf(activity.getString(name));
        assertTrue(activity.getString(name), i >= 0);
        View row = list.getChildAt(i);
        row.performClick();
        TestUser.idle();
        return row;
    }

    @Test
    public void signedOutTheListOffersSignInAndTheHeaderLeadsToLoginAndPlans() {
        MenuChangeActivity activity = settings(TestUser.home());

        // The full list, in order, for a signed-out user: "Sign in" comes first and the lock row
        // offers to enable.
        assertEquals(List.of("Sign in", "My settings", "Enable app lock", "FAQ", "Report a bug", "Blog",
                "Rate us", "Share the app", "Feedback", "Follow us", "About"), rows(activity));
        assertEquals(activity.getString(R.string.no_backup_yet), ((TextView) activity.findViewById(R.id.lastBackupDate)).getText().toString());

        tapRow(activity, R.string.setting_sigin);
        assertTrue(activity.getFragmentStack().peek() instanceof LoginFragment);
        // The login screen is popped and the looper idled so the settings screen is back on top
        // before the header is tapped.
        activity.getFragmentStack().pop();
        TestUser.idle();

        activity.findViewById(R.id.profile).performClick();
        TestUser.idle();
        assertTrue(activity.getFragmentStack().peek() instanceof LoginFragment);
        // The header opens login with flag 6, which differs from the plain sign-in row; only the
        // header's opening is checked for it.
        assertEquals(6, activity.getFragmentStack().peek().getArguments().getInt("flag"));
        activity.getFragmentStack().pop();
        TestUser.idle();

        activity.findViewById(R.id.premium).performClick();
        TestUser.idle();
        assertTrue(activity.getFragmentStack().peek() instanceof PlansFragment);
    }

    @Test
    public void signedInTheListDropsSignInAndTheProfileOpensTheProfile() {
        // Once signed in there is no "Sign in" row, so "My settings" moves up to index 0.
        MenuChangeActivity activity = settings(TestUser.signIn(TestUser.home(), "settings@example.com"));

        assertFalse(rows(activity).contains("Sign in"));
        assertEquals("My settings", rows(activity).get(0));
        activity.findViewById(R.id.profile).performClick();
        TestUser.idle();
        assertTrue(activity.getFragmentStack().peek() instanceof ProfileFragment);
    }

    @Test
    public void theAutoBackupSwitchesAreKeptAndTheApkOneStartsAndStopsTheService() {
        MenuChangeActivity activity = settings(TestUser.home());
        View mySettings = tapRow(activity, R.string.setting_my_setting);
        // Tapping "My settings" expands a panel inside the same row, rather than opening a new
        // screen.
        assertEquals(View.VISIBLE, mySettings.findViewById(R.id.settingView).getVisibility());
        Switch upload = mySettings.findViewById(R.id.toggle);
        Switch apk = mySettings.findViewById(R.id.toggleAPK);
        // The starting states: automatic upload is off and the APK switch is on.
        assertFalse(upload.isChecked());
        assertTrue(apk.isChecked());

        // Upload goes off to on. APK goes on to off (service stopped), off to on (service
        // started), then on to off again. This leaves upload on and APK off.
        upload.performClick();
        apk.performClick();
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertEquals(ForegroundAPKService.class.getName(), stopped.getComponent().getClassName());
        apk.performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ForegroundAPKService.class.getName(), started.getComponent().getClassName());
        apk.performClick();

        // Shown again from what was kept
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        // Going to tab 0 and back rebuilds the settings rows, so the switches now show the stored
        // values instead of the old views.
        mySettings = tapRow(settings(activity), R.string.setting_my_setting);
        assertTrue(((Switch) mySettings.findViewById(R.id.toggle)).isChecked());
        assertFalse(((Switch) mySettings.findViewById(R.id.toggleAPK)).isChecked());
        // Upload on is stored under "autobac".
        assertTrue(SharedPrefHelper.getInstance(activity).getBoolean("autobac"));
    }

    @Test
    public void theChosenLanguageIsKeptAndTheScreensComeBackInIt() {
        // Built through a controller because the language change destroys the activity; the test
        // then reaches the new screen with home.get() instead of the old reference.
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        MenuChangeActivity activity = home.get();
        language(activity, R.id.llGerman);

        assertEquals("de", SharedPrefHelper.getInstance(activity).getString("PREF_LANGUAGE"));
        assertTrue(activity.isDestroyed());
        // Index 1 is "My settings", because a signed-out list starts with "Sign in".
        MenuChangeActivity german = settings(home.get());
        assertEquals("Meine Einstellungen", rows(german).get(1));
        // the layout's own texts too
        assertEquals("Einstellungen", ((TextView) german.getFragmentStack().peek().getView().findViewById(R.id.txtTitle)).getText().toString());
        ((ViewGroup) german.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        TestUser.idle();
        RecyclerView tiles = german.getFragmentStack().peek().getView().findViewById(R.id.menuRecycler);
        // The home tab's tiles are translated too: tile 0 is contacts.
        assertEquals("Kontakte", ((TextView) TestViews.row(tiles, 0).findViewById(R.id.txtTitle)).getText().toString());
        // the applications tile still shows the number of installed apps
        assertEquals(View.VISIBLE, TestViews.row(tiles, 3).findViewById(R.id.txtItemCount).getVisibility());

        // Switching back to English restores the English row names, so the choice works both ways.
        language(german, R.id.llEnglish);
        assertEquals("My settings", rows(settings(home.get())).get(1));
    }

    @Test
    public void aLanguageSheetShownAgainAfterTheScreenTurnsStillKeepsTheChoice() {
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        tapRow(settings(home.get()), R.string.setting_my_setting).findViewById(R.id.llLanguage).performClick();
        TestUser.idle();
        // Recreating the activity stands for turning the screen. The sheet then has to come back
        // in the new activity's fragment manager.
        home.recreate();
        TestUser.idle();

        // The sheet is found by type rather than by position, because the restored order is not
        // fixed.
        Fragment sheet = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LanguageSheetFragment).findFirst().get();
        sheet.getView().findViewById(R.id.llGerman).performClick();
        TestUser.idle();
        assertEquals("de", SharedPrefHelper.getInstance(home.get()).getString("PREF_LANGUAGE"));
    }

    /** Settings, My settings, Change language: taps a language of the sheet. */
    private static void language(MenuChangeActivity activity, int language) {
        tapRow(settings(activity), R.string.setting_my_setting).findViewById(R.id.llLanguage).performClick();
        TestUser.idle();
        // Assumes the sheet is the second fragment the manager holds. If another fragment were
        // added before it, the instanceof check below would fail.
        Fragment sheet = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(sheet instanceof LanguageSheetFragment);
        sheet.getView().findViewById(language).performClick();
        TestUser.idle();
    }

    @Test
    public void theAppLockTurnsOnAndOffAfterTheUserAuthenticates() {
        MenuChangeActivity activity = settings(TestUser.home());
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        tapRow(activity, R.string.enable_app_lock);
        // A successful prompt flips the row to "disable", shows the passcode-enabled dialog and
        // stores the flag as true. The same steps with the disable row store it as false.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestUser.idle();
        assertTrue(rows(activity).contains(activity.getString(R.string.disable_app_lock)));
        assertEquals(activity.getString(R.string.passcode_enabled), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(SharedPrefHelper.getInstance(activity).getBoolean("PREF_IS_LOCK_ENABLED", false));

        tapRow(activity, R.string.disable_app_lock);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestUser.idle();
        assertTrue(rows(activity).contains(activity.getString(R.string.enable_app_lock)));
        assertFalse(SharedPrefHelper.getInstance(activity).getBoolean("PREF_IS_LOCK_ENABLED", false));
    }

    @Test
    public void withNoLockSetUpTheLockRowAsksToEnrolOne() {
        MenuChangeActivity activity = settings(TestUser.home());
        // Robolectric's manager answers with this code while none of the asked kinds is set up
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class)))
                .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);

        tapRow(activity, R.string.enable_app_lock);

        // With nothing enrolled, the row starts the platform enrolment screen for a result. It
        // shows no dialog and leaves the row offering to enable.
        Intent enrol = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, enrol.getAction());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(rows(activity).contains(activity.getString(R.string.enable_app_lock)));
    }

    @Test
    public void theFaqRowShowsTheBundledPageAndItsTitleGoesBack() throws Exception {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_faq);

        assertTrue(activity.getFragmentStack().peek() instanceof FAQFragment);
        WebView page = activity.findViewById(R.id.wevView);
        assertEquals("file:///android_asset/web_faq/index.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if the file is not bundled, so this shows the loaded URL points
        // to a real file.
        activity.getAssets().open("web_faq/index.html").close();
        // Tapping the page title pops back to the settings screen.
        activity.getFragmentStack().peek().getView().findViewById(R.id.txtTitle).performClick();
        TestUser.idle();
        assertTrue(activity.getFragmentStack().peek() instanceof SettingsFragment);
    }

    @Test
    public void aBugIsReportedByMailWithTheDevice() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_report_bug);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and read back from its extra. The device model
        // in the body comes from Build.MODEL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Bug In Backup and Restore", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("MODEL: " + Build.MODEL));
    }

    @Test
    public void theBlogOpensInTheAppsWebPage() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_blog);

        WebViewActivity blog = TestUser.next(activity, WebViewActivity.class);
        assertEquals("Blog", blog.getTitle().toString());
        assertEquals("https://blog.example", shadowOf((WebView) blog.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void rateOpensTheStorePage() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_rate);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selviza.appbackup", store.getData().toString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_share);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.selviza.appbackup"));
    }

    @Test
    public void followOpensTheProfileInInstagram() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_social_network);

        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", profile.getPackage());
        assertEquals("http://instagram.com/_u/example_account", profile.getData().toString());
    }

    @Test
    public void withoutTheStoreOrInstagramTheirWebPagesOpen() {
        MenuChangeActivity activity = settings(TestUser.home());
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves. Only the two http pages get a resolving browser below, so the store
        // and Instagram app intents fail and the web fallbacks are used.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String web : new String[]{"http://play.google.com/store/apps/details?id=com.selviza.appbackup", "http://instagram.com/example_account"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }

        tapRow(activity, R.string.setting_rate);
        assertEquals("http://play.google.com/store/apps/details?id=com.selviza.appbackup", shadowOf(activity).getNextStartedActivity().getData().toString());
        tapRow(activity, R.string.setting_social_network);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://instagram.com/example_account", profile.getData().toString());
        // The web fallback carries no package, unlike the Instagram app intent, so any browser can
        // take it.
        assertNull(profile.getPackage());
    }

    /** The stored feedback with this comment. */
    static List<DocumentSnapshot> feedback(String comment) {
        // Queries the "feedback" collection for exact comment matches. Idling lets the task
        // finish, because getResult() throws on a task that has not completed.
        Task<QuerySnapshot> stored = FirebaseFirestore.getInstance().collection("feedback").whereEqualTo("comment", comment).get();
        TestUser.idle();
        return stored.getResult().getDocuments();
    }

    @Test
    public void feedbackIsStoredAndTheFormCloses() throws Exception {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_feedback);
        assertTrue(activity.getFragmentStack().peek() instanceof FeedbackFragment);

        ((EditText) activity.findViewById(R.id.name)).setText("Ann");
        ((EditText) activity.findViewById(R.id.email)).setText("ann@example.com");
        ((EditText) activity.findViewById(R.id.feedback)).setText("Works well");
        activity.findViewById(R.id.btnSubmit).performClick();
        TestUser.idle();

        // A successful submit shows the success toast, pops the form back to settings and stores
        // one document whose created_at is a Firestore Timestamp.
        assertEquals(activity.getString(R.string.feedback_received_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFragmentStack().peek() instanceof SettingsFragment);
        List<DocumentSnapshot> docs = feedback("Works well");
        assertEquals(1, docs.size());
        assertEquals("Ann", docs.get(0).get("name"));
        assertEquals("ann@example.com", docs.get(0).get("email"));
        assertEquals("Works well", docs.get(0).get("comment"));
        assertTrue(docs.get(0).get("created_at") instanceof Timestamp);
    }

    @Test
    public void feedbackWithAFieldLeftEmptyMarksItAndStoresNothing() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_feedback);
        EditText name = activity.findViewById(R.id.name);
        EditText email = activity.findViewById(R.id.email);
        EditText comment = activity.findViewById(R.id.feedback);

        // Fields are checked in order: name, then email, then comment. Each submit marks only the
        // first empty field and leaves the later ones without an error.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required..", String.valueOf(name.getError()));
        assertNull(email.getError());
        name.setText("Ann");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required..", String.valueOf(email.getError()));
        assertNull(comment.getError());
        email.setText("ann@example.com");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required..", String.valueOf(comment.getError()));
        TestUser.idle();

        assertTrue(activity.getFragmentStack().peek() instanceof FeedbackFragment);
        // Nothing is stored: no document has an empty comment, and the form stays on top.
        assertTrue(feedback("").isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndTheAppsPrivacyAndTermsPages() {
        MenuChangeActivity activity = settings(TestUser.home());
        tapRow(activity, R.string.setting_about);

        AboutActivity about = TestUser.next(activity, AboutActivity.class);
        // The version text joins the app name and the version name.
        assertEquals("Backup and Restore 2.0.54.4", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
        about.findViewById(R.id.tvTerms).performClick();
        WebViewActivity terms = TestUser.next(about, WebViewActivity.class);
        assertEquals("https://site.example/terms.html", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        // The privacy link is found through the main activity here, while terms is tapped on the
        // about page.
        activity.findViewById(R.id.tvPrivacy).performClick();
        WebViewActivity privacy = TestUser.next(activity, WebViewActivity.class);
        assertEquals(activity.getString(R.string.Privacy_Policy), privacy.getTitle().toString());
        assertEquals("https://site.example/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
