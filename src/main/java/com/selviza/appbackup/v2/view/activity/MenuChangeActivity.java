/*
 * Runs the app's main screen: it starts third-party SDKs, loads MainFragment into R.id.container,
 * and switches screens from the bottom bar through a FragmentStack that fragments reach via
 * getFragmentStack. For users with the stored "subscribed" flag it re-checks Play Billing, first
 * subscriptions and then one-time purchases, and if neither query finds a PURCHASED item it clears
 * the local subscription state and marks matching Firestore order documents expired. Users without
 * that flag get ads set up, and pressing back on the root screen shows an interstitial and an exit
 * dialog. A push-notification payload in the launch intent can open the plans screen, a web view
 * or the screenshot upload screen.
 */
package com.selviza.appbackup.v2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.calldorado.Calldorado;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityMenuChangeBinding;
import com.selviza.appbackup.v2.ads.MyInterstitialAds;
import com.selviza.appbackup.v2.base.BaseActivity;
import com.selviza.appbackup.v2.firebase.PushNotificationModel;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.FragmentStack;
import com.selviza.appbackup.v2.utils.IAPHelper;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.dialogs.AdsDialogFragment;
import com.selviza.appbackup.v2.view.fragments.BackupFragment;
import com.selviza.appbackup.v2.view.fragments.MainFragment;
import com.selviza.appbackup.v2.view.fragments.PlansFragment;
import com.selviza.appbackup.v2.view.fragments.SettingsFragment;
import com.selviza.appbackup.v2.view.fragments.UploadScreenshotFragment;
import com.safedk.android.utils.Logger;
import com.suddenh4x.ratingdialog.AppRating;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.ibrahimsn.lib.OnItemSelectedListener;

public class MenuChangeActivity extends BaseActivity<ActivityMenuChangeBinding> implements OnItemSelectedListener, AdsDialogFragment.AdsDialogListener, MyInterstitialAds.InterAdClickListner {
    /**
     * Holds whichever transaction was begun most recently; a new one is begun before each use
     * because a committed transaction can't be committed again.
     */
    private FragmentTransaction transaction;
    /**
     * Created in onCreate over R.id.container before the bottom bar listener is set, so
     * onItemSelect always finds it; it is null before onCreate.
     */
    private FragmentStack fragmentStack;
    /**
     * Stays null until the AppLovin init callback runs, and is never set for subscribed users
     * because initAds is skipped, hence the null check in onBackPressed.
     */
    private MyInterstitialAds interstitialAd;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_menu_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradiant(MenuChangeActivity.this);
        // Both conditions are recorded as accepted before Calldorado.start is called.
        HashMap<Calldorado.Condition, Boolean> data = new HashMap<>();
        data.put(Calldorado.Condition.EULA, true);
        data.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.acceptConditions(this, data);
        Calldorado.start(this);
        AudienceNetworkAds.initialize(this);
        fragmentStack = new FragmentStack(this, getSupportFragmentManager(), R.id.container);
        binding.bottomBar.setOnItemSelectedListener(this);
        getSupportFragmentManager().getFragments().clear();
        // MainFragment is committed without addToBackStack, making it the single root fragment
        // that onBackPressed counts as size 1.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MainFragment.newInstance());
        transaction.commit();

        if (!SharedPrefHelper.getInstance(this).getBoolean("subscribed", false)) {
            initAds();
        }

        if (SharedPrefHelper.getInstance(this).getBoolean("subscribed", false)) {
            OrderSubscriptionInputModel model = (OrderSubscriptionInputModel) SharedPrefHelper.getInstance(this).getModel("purchase_data", OrderSubscriptionInputModel.class);
            // Lifetime products are not checked against active subscriptions
            if (!model.getProductId().equalsIgnoreCase("backup_forever_unl_099") && !model.getProductId().equalsIgnoreCase("offer_1_gb")) {
                // Purchase updates are ignored here; the observed billing client is only used to
                // query existing purchases.
                IAPHelper.getInstance(this).init(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                    }
                }).observe(MenuChangeActivity.this, billingClient -> {
                    // Takes the first SUBS purchase in the PURCHASED state; for example a list
                    // holding only a PENDING purchase leaves pur null and falls through to the
                    // INAPP check. A null list skips both checks and leaves the stored
                    // subscription untouched.
                    IAPHelper.getInstance(MenuChangeActivity.this).getBillingClient().queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(
                                    BillingClient.ProductType.SUBS
                            ).build(),
                            (billingResult, list) -> {
                                if (list != null) {
                                    Purchase pur = null;
                                    for (Purchase p : list) {
                                        if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            pur = p;
                                            break;
                                        }
                                    }
                                    if (pur == null) {
                                        checkOneTimePurchase(model);
                                    }
                                }
                            }
                    );
                });

            }

        }


        // Needed because setStatusBarGradiant sets FLAG_LAYOUT_NO_LIMITS, letting the layout
        // extend under the navigation bar; the bottom bar gets a 70 dp height and a bottom margin
        // equal to the bar height, e.g. 210 px tall at density 3.0 with a 126 px margin.
        if (shouldAddNavigationBarPadding()) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(70));
            rlp.setMargins(0, 0, 0, getSystemNavigationBarHeight());
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomBar.setLayoutParams(rlp);
        }

        // The rating prompt needs at least 4 launches and 2 days before it first appears, then 3
        // more launches and 3 more days before it can appear again.
        new AppRating.Builder(MenuChangeActivity.this)
                .setMinimumLaunchTimes(4)
                .setMinimumDays(2)
                .setMinimumLaunchTimesToShowAgain(3)
                .setMinimumDaysToShowAgain(3)
                .showIfMeetsConditions();

        // Checking savedInstanceState stops a recreated activity, such as after rotation, from
        // handling the same notification again and stacking a second fragment. Types are compared
        // case-insensitively, and an unknown type does nothing.
        if (savedInstanceState == null && getIntent().hasExtra("data")) {
            PushNotificationModel notificationModel = (PushNotificationModel) getIntent().getSerializableExtra("data");
            if (notificationModel.getType().equalsIgnoreCase("buy_now")) {
                transaction = getSupportFragmentManager().beginTransaction();
                // Added on top of MainFragment with a back stack entry, so back returns to the
                // main screen.
                transaction.add(R.id.container, PlansFragment.newInstance());
                transaction.addToBackStack(PlansFragment.class.getName());
                transaction.commit();
            }
            if (notificationModel.getType().equalsIgnoreCase("blog")) {
                Intent webView = new Intent(MenuChangeActivity.this, WebViewActivity.class);
                webView.putExtra("path", notificationModel.getBlog_url());
                webView.putExtra("title", notificationModel.getTitle());
                // Goes through the logging wrapper below, which skips a null intent.
                safedk_MenuChangeActivity_startActivity_4e0ce5d880147eeb5b16e170bc9a0b07(this, webView);
            }
            if (notificationModel.getType().equalsIgnoreCase("rate")) {
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.container, UploadScreenshotFragment.newInstance("notification"));
                transaction.addToBackStack(UploadScreenshotFragment.class.getName());
                transaction.commit();
            }
        }


    }


    // Marks the stored purchase as expired when no one-time purchase is active either
    private void checkOneTimePurchase(OrderSubscriptionInputModel model) {
        // Only reached when no subscription is active; handling is posted to the UI thread before
        // prefs and Firestore are touched.
        IAPHelper.getInstance(this).getBillingClient().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.ProductType.INAPP
                ).build(),
                (billingResult, purchases) -> {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (purchases != null) {
                                Purchase pur = null;
                                for (Purchase p : purchases) {
                                    if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        pur = p;
                                        break;
                                    }
                                }
                                // Local state is cleared before the Firestore update, so the app
                                // treats the user as unsubscribed even if the remote update fails.
                                if (pur == null) {
                                    SharedPrefHelper.getInstance(MenuChangeActivity.this).applyBoolean("autobac", false);
                                    SharedPrefHelper.getInstance(MenuChangeActivity.this).applyBoolean("subscribed", false);
                                    SharedPrefHelper.getInstance(MenuChangeActivity.this).applyModel("purchase_data", null, OrderSubscriptionInputModel.class);
                                    // Every order document with the stored purchase token gets
                                    // merged with purchaseState Expired and isFileSentAfterExpire
                                    // false; SetOptions.merge keeps its other fields. Zero matches
                                    // or a failed query changes nothing remotely.
                                    FireBaseDatabaseManager.getSubscriptionOrderCollection().whereEqualTo("purchaseToken", model.getPurchaseToken()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                            if (task.isSuccessful()) {
                                                for (int i = 0; i < task.getResult().getDocuments().size(); i++) {
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("purchaseState", "Expired");
                                                    map.put("isFileSentAfterExpire", false);
                                                    FireBaseDatabaseManager.getSubscriptionOrderCollection().document(task.getResult().getDocuments().get(i).getId()).set(map, SetOptions.merge());
                                                }

                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });

                }
        );

    }

    /**
     * Uses the system display density and truncates, e.g. 70 dp at density 2.625 gives 183.75,
     * returned as 183.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Inverse of dpToPx with the same truncation, e.g. 100 px at density 2.625 gives 38.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    void initAds() {
        AudienceNetworkAds.initialize(this);
        // The mediation provider is set before initializeSdk; the interstitial wrapper is built
        // only once the SDK reports it is ready.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this,
                new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        interstitialAd = new MyInterstitialAds(MenuChangeActivity.this, MenuChangeActivity.this);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // One fragment means only the root screen is showing. Unsubscribed users see the
        // interstitial if it has loaded, then every user gets the exit dialog; the activity itself
        // finishes only through onExitClicked.
        if (getSupportFragmentManager().getFragments().size() == 1) {
            if (!SharedPrefHelper.getInstance(MenuChangeActivity.this).getBoolean("subscribed", false)) {
                if (interstitialAd != null) {
                    interstitialAd.showAds();
                }
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(AdsDialogFragment.class.getName());
            AdsDialogFragment dialogFragment = new AdsDialogFragment(MenuChangeActivity.this);
            dialogFragment.show(transaction, "dialog");
        } else {
            // PlansFragment handles its own back press; any other top fragment uses the default
            // back stack pop.
            if (getFragmentStack().peek() instanceof PlansFragment) {
                PlansFragment plansFragment = (PlansFragment) getFragmentStack().peek();
                plansFragment.onBackPressed();
            } else {
                super.onBackPressed();
            }

        }
    }

    private boolean shouldAddNavigationBarPadding() {
        // All three must hold, so landscape or a device with hardware keys keeps the layout's own
        // bottom bar params.
        return atLeastKitkat() && isInPortrait() && hasSystemNavigationBar();
    }

    private int getSystemNavigationBarHeight() {
        Resources resources = getResources();
        // Looks up the platform dimension by name; an id of 0 means it wasn't found and the height
        // stays 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (id > 0) {
            height = resources.getDimensionPixelSize(id);
        }
        // Heights of 40 px or less count as no bar, e.g. 126 returns 126 but 30 returns 0.
        return height > 40 ? height : 0;
    }

    private boolean hasSystemNavigationBar() {
        // On API 17 and up, compares the full screen with the usable area; e.g. real 1080x2340
        // against usable 1080x2214 differs by 126 px, so a bar is assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else {
            // On older versions, a device with neither a permanent menu key nor a back key is
            // taken to use on-screen keys.
            boolean haveMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean haveBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !haveMenuKey && !haveBackKey;
        }
    }

    private boolean isInPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean atLeastKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Static so any activity can apply it. On API 21 and up it makes both system bars transparent
     * and sets the gradient as the window background so it shows behind them; below 21 the window
     * is left as it is.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradiant);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * No ad lifecycle callback changes anything in this activity.
     */
    @Override
    public void onAdFail() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {

    }


    @Override
    public boolean onItemSelect(int i) {
        // Positions 0, 1 and 2 map to main, backup and settings; any other index is ignored.
        switch (i) {
            case 0:
                fragmentStack.replace(MainFragment.class, null);
                break;
            case 1:
                fragmentStack.replace(BackupFragment.class, null);
                break;
            case 2:
                fragmentStack.replace(SettingsFragment.class, null);
                break;

        }
        return false;
    }

    /**
     * Fragments use this to navigate; it returns null if called before onCreate.
     */
    public FragmentStack getFragmentStack() {
        return fragmentStack;
    }

    @Override
    public void onExitClicked() {
        finish();
    }

    // Logged wrapper around startActivity that ignores a null intent
    public static void safedk_MenuChangeActivity_startActivity_4e0ce5d880147eeb5b16e170bc9a0b07(MenuChangeActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/activity/MenuChangeActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Starts the activity from the given instance, so callers must pass a live activity.
        activity.startActivity(intent);
    }
}
