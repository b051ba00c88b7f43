/*
 * Decides where a launch goes and prepares shared state on the way there. On the first run it
 * shows a language picker that also needs privacy consent. On later runs it shows the splash, sets
 * messaging topic subscriptions and starts a delayed check. That check sends the user to the
 * storage permission screen, the biometric lock, the intro or the main menu. Every launch also
 * creates a stored random key if none exists yet, fetches remote config values into static ad
 * placement fields, and fetches a location model once in the background when none is cached.
 */
package com.selviza.appbackup.v2.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.IntroActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.activity.StoragePermissionActivity;
import com.selviza.appbackup.v2.view.activity.WebViewActivity;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.concurrent.Executor;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Registered as the spinner's selection listener, but both callbacks are empty; the chosen
 * language is read from spino only when the proceed card is tapped.
 */
public class SplashScreen extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ConstraintLayout layoutSplash;
    LinearLayout layoutLanguage;
    RadioButton textRadio;
    TextView textTerms, textPrivacy;
    private static DecimalFormat df2 = new DecimalFormat("##");
    /**
     * Name of the private preferences file opened in onCreate; editor is created from it there.
     */
    public static String MyPREFERENCES = "MyLaunchPref";
    private SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    private CardView btnProceed;
    private TextView buyLogin;
    /**
     * Overlay made visible on the UI thread just before the biometric prompt, when the lock
     * preference is on and the intro has been seen.
     */
    private RelativeLayout relativeLayoutLock;
    /**
     * Default shared preferences, read after the defaults from R.xml.pref have been applied.
     */
    private SharedPreferences prefs;

    /**
     * Reads the signing certificates of the package, digests each one with the given algorithm
     * (for example "SHA"), and logs the Base64 digest. Any failure is only logged, so a caller
     * gets no result or error back.
     */
    private void getKeyHash(String algorithm) {
        try {
            PackageInfo info = SplashScreen.this.getPackageManager().getPackageInfo(
                    "com.selviza.appbackup",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(signature.toByteArray());
                Log.e("KeyHash  -->>>>>>>>>>>>", new String(android.util.Base64.encode(md.digest(), android.util.Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Generate a one-time random 128-bit key and store it as hex
        if (SharedPrefHelper.getInstance(SplashScreen.this).getString("random_key", "").equalsIgnoreCase("")) {
            // Runs only when "random_key" is empty, so an existing key is never replaced.
            KeyGenerator keyGen = null;
            try {
                keyGen = KeyGenerator.getInstance("AES");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            keyGen.init(128);
            SecretKey secretKey = keyGen.generateKey();
            byte[] raw = secretKey.getEncoded();
            // BigInteger(1, raw) treats the 16 key bytes as a non-negative number, and "%032X"
            // prints it as uppercase hex padded to 32 digits. For example, a key whose first byte
            // is 0x00 is below 2^120 and would print fewer digits, so the padding adds a leading
            // "00" to keep the length at 32.
            String passkey = String.format("%032X", new BigInteger(1, raw));
            SharedPrefHelper.getInstance(SplashScreen.this).applyString("random_key", passkey);
        }
        // With readAgain false, the XML defaults are written only if they have not been applied
        // before, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.pref, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Set before setContentView, so the splash is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        relativeLayoutLock = (RelativeLayout) findViewById(R.id.llLockLayout);
        layoutLanguage = (LinearLayout) findViewById(R.id.layoutLanguage);
        btnProceed = (CardView) findViewById(R.id.cardProceed);
        layoutSplash = (ConstraintLayout) findViewById(R.id.layoutSplash);
        textRadio = (RadioButton) findViewById(R.id.textViewRadioButton);
        textPrivacy = (TextView) findViewById(R.id.textViewPrivacy);
        textTerms = (TextView) findViewById(R.id.textViewTerms);
        // Underlines are added to the existing paint flags, which keeps the other text rendering
        // flags.
        textTerms.setPaintFlags(textTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textPrivacy.setPaintFlags(textPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textRadio.setPaintFlags(textPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        buyLogin = findViewById(R.id.btnClickToLogin);
        // Lets the user bring the biometric prompt back, for example after dismissing it, since
        // the lock overlay stays on screen until authentication succeeds.
        buyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBiometric();
            }
        });
        // Opens the terms page in WebViewActivity, which gets the page address and a localized
        // title through the "path" and "title" extras.
        textTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreen.this, WebViewActivity.class);
                intent.putExtra("path", "https://vendor.example/terms.html");
                intent.putExtra("title", SplashScreen.this.getResources().getString(R.string.Terms_and_Conditions));
                SplashScreen.this.startActivity(intent);
            }
        });
        textPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreen.this, WebViewActivity.class);
                intent.putExtra("path", "https://vendor.example/privacy.html");
                intent.putExtra("title", SplashScreen.this.getResources().getString(R.string.Privacy_Policy));
                SplashScreen.this.startActivity(intent);
            }
        });
        // Tapping the consent label also opens the privacy page; its checked state is still what
        // proceed tests.
        textRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreen.this, WebViewActivity.class);
                intent.putExtra("path", "https://vendor.example/privacy.html");
                intent.putExtra("title", SplashScreen.this.getResources().getString(R.string.Privacy_Policy));
                SplashScreen.this.startActivity(intent);

            }
        });
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent comes first; without it an info dialog is shown and no language is
                // stored.
                if (!textRadio.isChecked()) {
                    new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.INFO).setTitle(SplashScreen.this.getString(R.string.alert)).setMessage(SplashScreen.this.getString(R.string.error_privacy)).show();
                } else {
                    // spino is assigned only in the first-run branch below. When the picker was
                    // never set up, proceed does nothing.
                    if (spino == null)
                        return;
                    String language = spino.getSelectedItem().toString();

                    // Index 0 of courses is the "Choose Language" placeholder, which is caught
                    // here by its prefix.
                    if (language.startsWith("Choose")) {
                        Toast.makeText(SplashScreen.this, "Please select you preferred language.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Maps the display name to a language code, for example "Hindi" to "hi". A
                        // name with no case stores "". Because "" is not the "nan" default, the
                        // picker still does not appear on the next launch.
                        switch (language) {
                            case "Chines":
                                language = "zh";
                                break;
                            case "Hindi":
                                language = "hi";
                                break;
                            case "Spanish":
                                language = "es";
                                break;
                            case "French":
                                language = "fr";
                                break;
                            case "Arabic":
                                language = "ar";
                                break;
                            case "Russian":
                                language = "ru";
                                break;
                            case "German":
                                language = "de";
                                break;
                            case "Portuguese":
                                language = "pt";
                                break;
                            case "Tamil":
                                language = "ta";
                                break;
                            case "Marathi":
                                language = "mr";
                                break;
                            case "Telugu":
                                language = "te";
                                break;
                            case "Turkish":
                                language = "tr";
                                break;
                            case "Vietamita":
                                language = "vi";
                                break;
                            case "Korean":
                                language = "ko";
                                break;
                            case "Italian":
                                language = "it";
                                break;
                            case "Indonesian":
                                language = "id";
                                break;
                            case "Hungarian":
                                language = "hu";
                                break;
                            case "Polish":
                                language = "pl";
                                break;
                            case "English":
                                language = "en";
                                break;
                            default:
                                language = "";
                        }

                        // Stored before routing starts. startThread(1L) then runs the permission
                        // and routing checks almost at once. The topic subscriptions further down
                        // run only on launches where a language is already stored.
                        SharedPrefHelper.getInstance(SplashScreen.this).applyString("PREF_LANGUAGE", language);
                        startThread(1L);

                    }
                }

            }
        });

        // Asynchronous, so the ad fields may be filled after this screen has already moved on.
        getFirebaseRemoteData();
        // The location fetch is skipped once a model is cached. getData blocks on the network, so
        // it runs on AsyncTask's background executor instead of the UI thread.
        LocationOutputModel locationOutputModel = SharedPrefHelper.getInstance(SplashScreen.this).getModel("KEY_LOCATION", LocationOutputModel.class);
        if (locationOutputModel == null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });
        }
        // "nan" is the default, which means no language has been stored yet; this is the first-run
        // path.
        if (SharedPrefHelper.getInstance(SplashScreen.this).getString("PREF_LANGUAGE", "nan").equalsIgnoreCase("nan")) {
            layoutSplash.setVisibility(View.GONE);
            layoutLanguage.setVisibility(View.VISIBLE);
            spino = (Spinner) findViewById(R.id.spinnerLanguage);
            ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, courses);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spino.setAdapter(aa);
            spino.setOnItemSelectedListener(this);
        } else {
            layoutSplash.setVisibility(View.VISIBLE);
            layoutLanguage.setVisibility(View.GONE);

            // Waits 1 ms once the intro has been seen, and 2000 ms before then so the splash stays
            // visible on early launches.
            if (SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("KEY_IS_VIEWED_INTRO_SCREEN", false)) {
                startThread(1L);
            } else {
                startThread(2000L);
            }
            // The update topic is subscribed once, and the persisted flag stops this from
            // repeating on later launches.
            if (!SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("PREF_IS_TOPIC_SUBS", false)) {
                FireBaseDatabaseManager.subscribeToTopic(ConstantKeys.Token.TOKEN_UPDATE);
                SharedPrefHelper.getInstance(MyApplication.getAppContext()).applyBoolean("PREF_IS_TOPIC_SUBS", true);
            }

            // The "subscribed" flag picks one of the free and premium topics and unsubscribes the
            // other, so a change in status moves the device to the matching topic on the next
            // launch.
            if (SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("subscribed", false)) {
                FireBaseDatabaseManager.unsubscribeToTopic(ConstantKeys.Token.TOKEN_FREE_USERS);
                FireBaseDatabaseManager.subscribeToTopic(ConstantKeys.Token.TOKEN_PREMIUM_USERS);
            } else {

                FireBaseDatabaseManager.subscribeToTopic(ConstantKeys.Token.TOKEN_FREE_USERS);
                FireBaseDatabaseManager.unsubscribeToTopic(ConstantKeys.Token.TOKEN_PREMIUM_USERS);
            }
        }
    }

    /**
     * Sleeps on a new thread, then does all routing in finally, so an interrupt still leads on. On
     * Android 11 (API 30) and later it needs all-files access; below that it needs
     * WRITE_EXTERNAL_STORAGE. If it is missing, the permission screen opens and this activity
     * finishes, and the return skips the routing after it.
     */
    private void startThread(long sleepTime) {
        new Thread() {
            public void run() {
                try {
                    sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(SplashScreen.this, StoragePermissionActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(SplashScreen.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(SplashScreen.this, StoragePermissionActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                    // The lock is checked only after the intro has been seen. The overlay and the
                    // prompt touch views, so they run through runOnUiThread.
                    if (SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("KEY_IS_VIEWED_INTRO_SCREEN", false)) {
                        if (SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("PREF_IS_LOCK_ENABLED", false)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    relativeLayoutLock.setVisibility(View.VISIBLE);
                                    callBiometric();
                                }
                            });

                        } else {
                            gotoHome();
                        }
                    } else {
                        // Before the intro has been seen, the lock preference is ignored and
                        // gotoHome picks IntroActivity.
                        gotoHome();
                    }
                }
            }
        }.start();
    }

    private void gotoHome() {
        // The first-run intro comes before home until it has been seen
        startActivity(new Intent(SplashScreen.this, SharedPrefHelper.getInstance(SplashScreen.this).getBoolean("KEY_IS_VIEWED_INTRO_SCREEN", false) ? MenuChangeActivity.class : IntroActivity.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Opens the prompt only when a weak biometric or the device credential can be used. Most other
     * results show an error dialog and leave the user on the lock overlay, where the login button
     * can try again. A status the switch does not list does nothing.
     */
    private void callBiometric() {
        BiometricManager biometricManager = BiometricManager.from(SplashScreen.this);
        // The same authenticator set is passed to the prompt below. Because DEVICE_CREDENTIAL is
        // allowed, the prompt is built without a negative button.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                instanceOfBiometric().authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getString(R.string.auth_required))
                        .setSubtitle(getString(R.string.log_in_using_bio))
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                        .build());
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.ERROR).setTitle(getString(R.string.some_thing_went_wrong)).setMessage(getString(R.string.msg_hardware_error)).show();
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.ERROR).setTitle("Error..!").setMessage(getString(R.string.some_thing_went_with_bio)).show();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                gotoHome();
                // nothing enrolled, so home is opened without a prompt
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.ERROR).setTitle(getString(R.string.unknow_error)).setMessage(getString(R.string.update_your_os)).show();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.ERROR).setTitle(getResources().getString(R.string.error)).setMessage(getString(R.string.device_not_support_bio)).show();
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                new AestheticDialog.Builder(SplashScreen.this, DialogStyle.TOASTER, DialogType.ERROR).setTitle(getString(R.string.unknown)).setMessage(getString(R.string.could_not_connect_bio)).show();
                break;
        }
    }

    /**
     * Builds a new prompt tied to this activity, with callbacks delivered on the main thread. Only
     * a successful authentication moves on to gotoHome; errors and failed attempts keep the user
     * on this screen.
     */
    private BiometricPrompt instanceOfBiometric() {
        Executor mExecutor = ContextCompat.getMainExecutor(SplashScreen.this);
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                gotoHome();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        };
        BiometricPrompt mPrompt = new BiometricPrompt(SplashScreen.this, mExecutor, authenticationCallback);
        return mPrompt;
    }

    /**
     * Remote values are refreshed from the server at most once per 3600 seconds; inside that
     * window, cached values are used.
     */
    public void getFirebaseRemoteData() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            if (updated) {
                                mFirebaseRemoteConfig.activate();
                            }
                            // Copies six remote keys into static ad placement fields. When the
                            // task fails, the fields keep whatever values they held before.
                            ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_BANNER = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_MAX_BANNER");
                            ConstantKeys.MaxAdPlacement.APPLOVIN_ADAPTIVE_BANNER = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_ADAPTIVE_BANNER");
                            ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_SMALL = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_MAX_NATIVE_SMALL");
                            ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MEDIUM = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_MAX_NATIVE_MEDIUM");
                            ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM");
                            ConstantKeys.MaxAdPlacement.APPLOVIN_MAX_INTERS = FirebaseRemoteConfig.getInstance().getString("APPLOVIN_MAX_INTERS");
                        }
                    }
                });
    }

    /**
     * Index 0 is the placeholder that proceed rejects. The other entries must match the switch
     * labels exactly; for example "Vietamita" maps to "vi".
     */
    String[] courses = {"Choose Language","English", "Chines", "French", "German", "Hindi", "Hungarian", "Indonesian", "Italian", "Korean", "Marathi", "Polish",
            "Portuguese", "Russian", "Spanish", "Tamil", "Telugu", "Turkish", "Vietamita"};
    private Spinner spino;

    /**
     * No-op; the selected item is read in the proceed handler.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Blocking GET on the calling thread. The address comes from the "location_url" preference and
     * falls back to a built-in default. The JSON body is parsed with Gson and cached under
     * "KEY_LOCATION", which makes onCreate skip later fetches. An IOException is only printed.
     */
    public void getData() {
        LocationOutputModel locationOutputModel = new LocationOutputModel();
        try {
            URL url = new URL(SharedPrefHelper.getInstance(this).getString("location_url", "http://ip-api.com/json"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            try {
                int status = con.getResponseCode();
                // Nothing is cached for a non-200 status, so the next launch tries the fetch
                // again.
                if (status != 200) {

                } else {
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    try {
                        Gson gson = new Gson();
                        locationOutputModel = gson.fromJson(in, LocationOutputModel.class);
                        SharedPrefHelper.getInstance(SplashScreen.this).applyModel("KEY_LOCATION", locationOutputModel, LocationOutputModel.class);
                    } finally {
                        // Closed in finally, so the stream is released even when Gson throws while
                        // parsing.
                        in.close();
                    }
                }
            } finally {
                // Runs after any response, successful or not, and releases the connection.
                con.disconnect();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
