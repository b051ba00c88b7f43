/*
 * Drives the settings screen inside its host activity. On creation it reads the login,
 * subscription and last-backup values from shared preferences, loads the profile picture, hides
 * the premium entry for subscribers and builds the menu list from the view model. Taps on menu
 * rows come back through onClickCall, which dispatches on the row id to push fragments on the
 * host's fragment stack, start activities or run the lock toggle. The lock toggle first asks
 * BiometricManager whether strong, weak or device-credential authentication is usable. It then
 * either sends the user to enrollment, or shows a prompt whose success flips a stored lock flag
 * and rebuilds the list.
 */
package com.selviza.appbackup.v2.view.fragments;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.SettingsFragmentBinding;
import com.selviza.appbackup.v2.adapters.SettingsAdapter;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.CircleTransform;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.service.ForegroundAPKService;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.AboutActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.WebViewActivity;
import com.selviza.appbackup.v2.view.dialogs.LanguageSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;
import com.squareup.picasso.Picasso;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.util.concurrent.Executor;

/**
 * Implements three listener interfaces so the adapter, the view model and the language sheet can
 * call back into it; the viewModel and binding fields it uses are inherited from BaseFragment,
 * which is told the class and layout through getViewModel and getLayoutRes.
 */
public class SettingsFragment extends BaseFragment<SettingsViewModel,
        SettingsFragmentBinding> implements SettingsAdapter.CategoryListener,
        SettingsViewModel.SettingsListener, LanguageSheetFragment.LanguageSheetListener {
    /**
     * Set in onAttach; every navigation, preference read and intent below uses it as context, so
     * this fragment can only be attached to a MenuChangeActivity, otherwise the cast throws
     * ClassCastException.
     */
    private MenuChangeActivity menuChangeActivity;
    /**
     * Snapshots of the logged_in and subscribed preferences taken in onActivityCreated; the click
     * listeners read these copies, so a preference change while the screen is shown is not seen
     * until the fragment is created again.
     */
    private boolean isLoggedIn, isPremiumIn;
    private SettingsViewModel mViewModel;
    private SettingsAdapter categoryAdapter;
    private MyAccountModel myAccountModel;
    /**
     * Request codes passed to startActivityForResult by the two enrollment branches in
     * checkAPILevelAndProceed, one per branch.
     */
    public static int RC_BIOMETRICS_ENROLL = 10;
    public static int RC_DEVICE_CREDENTIAL_ENROLL = 18;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        menuChangeActivity = (MenuChangeActivity) context;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected Class<SettingsViewModel> getViewModel() {
        return SettingsViewModel.class;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.settings_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The repository and listener are set before the binding receives the view model, so
        // anything the layout triggers through the view model already has both.
        viewModel.repository = new AuthRepository();
        viewModel.settingsListener = this;
        binding.setViewModel(viewModel);

        // Defaults to false when the key was never written, so a fresh install behaves as logged
        // out.
        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        if (isLoggedIn){
            // The stored account is read back as a MyAccountModel only when logged in; the profile
            // icon serves both while the photo loads and when loading fails, and the circle
            // transform crops the result.
            myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
            Picasso.get()
                    .load(myAccountModel.getPhotoUrl())
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile)
                    .transform(new CircleTransform())
                    .into(binding.profile);
        }
        // Falls back to the no_backup_yet string when no backup date has been stored.
        binding.lastBackupDate.setText(SharedPrefHelper.getInstance(menuChangeActivity).getString("last_backup_date", getString(R.string.no_backup_yet)));
        isPremiumIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed",false);
        if (isPremiumIn){
            binding.premium.setVisibility(View.GONE);
        }
        // The layout manager is set before setAdapter so the list can lay out its first rows.
        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        setAdapter();
        // Logged-in users open their profile; others get the login screen with a flag of 6 in the
        // bundle, unlike menu row 8, which pushes LoginFragment with no arguments.
        binding.profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoggedIn){
                    menuChangeActivity.getFragmentStack().push(ProfileFragment.class, null);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 6);
                    menuChangeActivity.getFragmentStack().push(LoginFragment.class, bundle);
                }
            }
        });
        binding.premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscribers have the button hidden already; this check also stops a click from
                // opening the plans screen for them.
                if (!isPremiumIn) {
                    menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
                }
            }
        });
    }

    /**
     * Creates a new adapter from the view model's current data on each call; it runs again after
     * the lock preference changes, which is how the list is refreshed.
     */
    private void setAdapter(){
        categoryAdapter = new SettingsAdapter(menuChangeActivity, viewModel.getData(isLoggedIn, menuChangeActivity), this);
        binding.menuRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public <T> void onClickCall(T value) {
        // Every row value is cast to CategoryModel, so the adapter must pass that type; ids with
        // no case here do nothing.
        switch (((CategoryModel) value).getId()){
            case 1:
                //open faq
                menuChangeActivity.getFragmentStack().push(FAQFragment.class, null);
                break;
            case 2:
                //report a bug by email
                reportBug();
                break;
            case 3:
                //rate on app store
                Uri uri = Uri.parse("market://details?id=" + menuChangeActivity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + menuChangeActivity.getPackageName())));
                }
                break;
            case 4:
                //share this app
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The link is built from the running package name, so it follows any build with a
                // different application id.
                String k = "Hey check out new Application Backup And Restore App here: https://play.google.com/store/apps/details?id=" + menuChangeActivity.getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, k);
                share.setType("text/plain");
                startActivity(share);
                break;
            case 5:
                //feedback
                //open feedback
                menuChangeActivity.getFragmentStack().push(FeedbackFragment.class, null);
                break;
            case 6:
                //follow sicial
                //opn instagram
                Uri uriInsta = Uri.parse("http://instagram.com/_u/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uriInsta);
                // Restricting the intent to one package makes it fail with
                // ActivityNotFoundException when that app is not installed, which leads to the
                // plain web link below.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/example_account")));
                }
                break;
            case 7:
                //about us
                startActivity(new Intent(menuChangeActivity, AboutActivity.class));
                break;
            case 8:
                //login
                menuChangeActivity.getFragmentStack().push(LoginFragment.class, null);
                break;
            case 10:
                //blog
                Intent intent = new Intent(menuChangeActivity, WebViewActivity.class);
                // Uses the same path and title extra keys that onClick uses for the privacy and
                // terms pages.
                intent.putExtra("path", "https://blog.example");
                intent.putExtra("title", getString(R.string.setting_blog));
                startActivity(intent);
                break;
            case 14:
                //passcode
                int canAuthenticate = BiometricManager.from(menuChangeActivity).canAuthenticate(BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL);
                // Each listed status other than BIOMETRIC_SUCCESS and NONE_ENROLLED only shows an
                // error toaster; NONE_ENROLLED sends the user to set up a lock, and a status not
                // listed falls through with nothing shown.
                switch (canAuthenticate){
                    // In this case the enrollment or security settings screen is started.
                    case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                        //neew to set biometric security from settings
                        checkAPILevelAndProceed();

                        break;
                    case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                .setTitle(getString(R.string.unknow_error))
                                .setMessage(getString(R.string.update_your_os))
                                .show();
                        break;
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        //device does't support biometric feature
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                .setTitle(getString(R.string.error))
                                .setMessage(getString(R.string.device_not_support_bio))
                                .show();
                        break;
                    case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                        //could not connect to biometrics
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                .setTitle(getString(R.string.unknown))
                                .setMessage(getString(R.string.could_not_connect_bio))
                                .show();
                        break;
                    case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                .setTitle("Error..!")
                                .setMessage(getString(R.string.some_thing_went_with_bio))
                                .show();
                        break;
                    case BiometricManager.BIOMETRIC_SUCCESS:
                        //can work with biometrics
                        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                .setTitle(getString(R.string.auth_required))
                                .setSubtitle(getString(R.string.log_in_using_bio))
                                .setAllowedAuthenticators(BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
                                .build();
                        // A new prompt and callback are built on every tap; authenticate shows the
                        // system dialog and returns at once, and the result arrives later through
                        // the callback, so nothing after this line waits for it.
                        instanceOfBiometric().authenticate(promptInfo);
                        break;
                    case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                        // biometric status could not be determined
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                .setTitle(getString(R.string.some_thing_went_wrong))
                                .setMessage(getString(R.string.msg_hardware_error))
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * Builds the plain security-settings intent, which carries no authenticator list, for the
     * older-level branch of checkAPILevelAndProceed.
     */
    private Intent setUpDeviceLockInAPIBelow23Intent(){
        return new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    /**
     * Reached only when nothing usable is enrolled; both branches start settings for a result
     * under separate request codes, so a result handler can tell the two paths apart.
     */
    private void checkAPILevelAndProceed() {
        // API levels 21 to 29 open the general security settings screen. Every other level takes
        // the enrollment intent path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startActivityForResult(setUpDeviceLockInAPIBelow23Intent(), RC_DEVICE_CREDENTIAL_ENROLL);
        } else {
            startActivityForResult(biometricsEnrollIntent(), RC_BIOMETRICS_ENROLL);
        }
    }

    /**
     * ACTION_BIOMETRIC_ENROLL and its extra exist only from API 30, hence the annotation; the
     * extra lists the same three authenticator types as the capability check, so enrolling any of
     * them satisfies that check next time.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private Intent biometricsEnrollIntent() {
        Intent intent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
        intent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL);
        return intent;
    }

    /**
     * Passing the fragment as host ties the prompt to this fragment's lifecycle; the main executor
     * runs the callbacks on the main thread, so they can show dialogs and replace the adapter
     * directly.
     */
    private BiometricPrompt instanceOfBiometric() {
        Executor executor = ContextCompat.getMainExecutor(menuChangeActivity);
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Terminal errors such as a cancelled prompt or a lockout land here, with the
                // numeric error code appended after the message text.
                showToast(errString + " " + errorCode);
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success toggles the stored lock flag: if it was on it is cleared, otherwise it
                // is set; for example, a first successful prompt on a fresh install, where the
                // flag defaults to false, stores true and shows the enabled message.
                if (SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("PREF_IS_LOCK_ENABLED", false)) {
                    SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("PREF_IS_LOCK_ENABLED", false);
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                            .setTitle(getString(R.string.success))
                            .setMessage(getString(R.string.passcode_disabled))
                            .show();
                    setAdapter();
                } else {
                    SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("PREF_IS_LOCK_ENABLED", true);
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                            .setTitle(getString(R.string.success))
                            .setMessage(getString(R.string.passcode_enabled))
                            .show();
                    setAdapter();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected fingerprint or face is not terminal; the prompt stays open for
                // another try, so nothing beyond the base call happens here.
                super.onAuthenticationFailed();
            }
        };

        return new BiometricPrompt(this, executor, authenticationCallback);
    }

    @Override
    public <T> void onAPKBackupClickCall(T value) {
        // The value must be a Boolean; true starts the foreground APK service and false stops it,
        // and a null value would throw when unboxed.
        if ((Boolean) value) {
            menuChangeActivity.startService(new Intent(menuChangeActivity, ForegroundAPKService.class));
        } else {
            menuChangeActivity.stopService(new Intent(menuChangeActivity, ForegroundAPKService.class));
        }
    }

    @Override
    public <T> void onLanguageClick(T value) {
        //show language dialog
        LanguageSheetFragment languageSheetFragment = new LanguageSheetFragment(this, 0);
        languageSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), languageSheetFragment.getTag());
    }

    /**
     * Reached from menu row 2; logs a set of build properties, then fills an email draft with a
     * subset of them plus the Android release, leaving blank lines at the top for the user's own
     * text.
     */
    void reportBug() {
        Log.i("TAG", "SERIAL: " + Build.SERIAL);
        Log.i("TAG", "MODEL: " + Build.MODEL);
        Log.i("TAG", "ID: " + Build.ID);
        Log.i("TAG", "Manufacture: " + Build.MANUFACTURER);
        Log.i("TAG", "brand: " + Build.BRAND);
        Log.i("TAG", "type: " + Build.TYPE);
        Log.i("TAG", "user: " + Build.USER);
        Log.i("TAG", "BASE: " + Build.VERSION_CODES.BASE);
        Log.i("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
        Log.i("TAG", "SDK  " + Build.VERSION.SDK);
        Log.i("TAG", "BOARD: " + Build.BOARD);
        Log.i("TAG", "BRAND " + Build.BRAND);
        Log.i("TAG", "HOST " + Build.HOST);
        Log.i("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail addresses.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bug In Backup and Restore");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Bug Report....\n\n\n Write Your Query/Problem/Isuue/Feedback Here.  \n\n\n\n" +
                " SERIAL: " + Build.SERIAL + " \n"
                + "MODEL: " + Build.MODEL + "\n"
                + "ID: " + Build.ID + "\n"
                + "MANUFACTURER: " + Build.MANUFACTURER + "\n"
                + "BRAND: " + Build.BRAND + "\n"
                + "TYPE: " + Build.TYPE + "\n"
                + "USER :" + Build.USER + "\n"
                + "ANDROID VERSION Code: " + Build.VERSION.RELEASE);
        // Any exception from starting the chooser, not only a missing handler, ends in the short
        // toast.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email Through...."));
        } catch (Exception e) {
            Toast.makeText(menuChangeActivity, "No Activity Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the privacy and terms views are handled, each opening the web view activity with a
     * fixed page and a localized title; any other view id falls through without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvPrivacy:
                Intent webViewActivityIntent = new Intent(menuChangeActivity, WebViewActivity.class);
                webViewActivityIntent.putExtra("path", "https://site.example/privacy.html");
                webViewActivityIntent.putExtra("title", getResources().getString(R.string.Privacy_Policy));
                startActivity(webViewActivityIntent);
                break;
            case R.id.tvTerms:
                Intent webViewActivityIntent1 = new Intent(menuChangeActivity, WebViewActivity.class);
                webViewActivityIntent1.putExtra("path", "https://site.example/terms.html");
                webViewActivityIntent1.putExtra("title", getResources().getString(R.string.Terms_and_Conditions));
                startActivity(webViewActivityIntent1);
                break;
        }
    }

    /**
     * Progress and message callbacks from the view model are accepted but have no effect on this
     * screen.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    /**
     * Whatever sheet id or action arrives, the host activity is recreated, so the whole screen is
     * rebuilt and reloads its resources after the sheet acts.
     */
    @Override
    public <T> void onSheetAction(int sheetId, int action) {
        //restart the current activity
        menuChangeActivity.recreate();
    }
}
