/*
 * Builds the home tab once the host activity exists. It reads login, subscription and account data
 * from preferences, fills the header, and lists the categories in a two-column grid with the
 * counts of contacts, messages and call logs taken from their content providers. Taps go through
 * the host MenuChangeActivity's fragment stack or start other activities; the three phone-data
 * categories ask for their read permission first and reopen once it is granted. Subscribers
 * holding the "offer_1_gb" product have the offer checked against their profile data, and
 * non-subscribers get a native ad once the ad SDKs start.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.MainFragmentBinding;
import com.selviza.appbackup.v2.adapters.CategoryAdapter;
import com.selviza.appbackup.v2.ads.NativeSmallAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.custom.CircleTransform;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.MainViewModel;
import com.squareup.picasso.Picasso;

/**
 * Home tab: the six backup categories with the device's contact, message and call counts, and
 * the header with the profile, the premium entry and the last backup date.
 */
public class MainFragment extends BaseFragment<MainViewModel, MainFragmentBinding> implements MainViewModel.MainListener, CategoryAdapter.CategoryListener {
    private MenuChangeActivity menuChangeActivity;
    /**
     * Both flags are read once from preferences in onActivityCreated.
     */
    private boolean isLoggedIn, isPremiumIn;
    private MyAccountModel myAccountModel;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MenuChangeActivity, since its fragment stack and context are used
        // throughout.
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    protected Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.main_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository and listener are set before binding, which hands the view model to the
        // layout.
        viewModel.repository = new AuthRepository();
        viewModel.mainListener = this;
        binding.setViewModel(viewModel);

        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        isPremiumIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false);
        if (isLoggedIn) {
            // The stored account supplies the photo URL. The image is cropped by CircleTransform
            // and falls back to the profile icon while loading or on error.
            myAccountModel = SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
            Picasso.get()
                    .load(myAccountModel.getPhotoUrl())
                    .placeholder(R.drawable.ic_profile)
                    .error(R.drawable.ic_profile)
                    .transform(new CircleTransform())
                    .into(binding.profile);
            // The "" default keeps equalsIgnoreCase from running on null when no product id is
            // stored.
            if (isPremiumIn && SharedPrefHelper.getInstance(menuChangeActivity).getString("subscribed_product_id", "").equalsIgnoreCase("offer_1_gb")) {
                checkRatingOffer();
            }
        }
        if (isPremiumIn) {
            binding.premium.setVisibility(View.GONE);
        }
        // Before any backup the key is absent, so the "no backup yet" text shows.
        binding.lastBackupDate.setText(SharedPrefHelper.getInstance(menuChangeActivity).getString("last_backup_date", getString(R.string.no_backup_yet)));

        binding.menuRecycler.setLayoutManager(new GridLayoutManager(menuChangeActivity, 2));
        // Each count is taken synchronously while the view is built, and a category without its
        // permission shows 0.
        binding.menuRecycler.setAdapter(new CategoryAdapter(menuChangeActivity, viewModel.getData(menuChangeActivity,
                getCount(ContactsContract.Contacts.CONTENT_URI, Manifest.permission.READ_CONTACTS),
                getCount(Telephony.Sms.CONTENT_URI, Manifest.permission.READ_SMS),
                getCount(CallLog.Calls.CONTENT_URI, Manifest.permission.READ_CALL_LOG)), this));

        binding.profile.setOnClickListener(view -> {
            if (isLoggedIn) {
                menuChangeActivity.getFragmentStack().push(ProfileFragment.class, null);
            } else {
                Bundle bundle = new Bundle();
                // Signed-out users get LoginFragment with flag 6 instead of the profile.
                bundle.putInt("flag", 6);
                menuChangeActivity.getFragmentStack().push(LoginFragment.class, bundle);
            }
        });
        binding.premium.setOnClickListener(view -> {
            if (!isPremiumIn) {
                menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
            }
        });
        binding.cardAPK.setOnClickListener(view -> menuChangeActivity.getFragmentStack().push(SearchApkFragment.class, null));

        // Ads load only for non-subscribers.
        if (!isPremiumIn) {
            showandLoadAds();
        }
    }

    /**
     * Withdraws the rating offer's plan once the user's record no longer holds the offer.
     */
    private void checkRatingOffer() {
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            // The data is a Boolean. False with code 200 means the account no longer holds the
            // offer, so the offer, "autobac" and subscription flags are cleared and the stored
            // purchase is removed, because applyModel with null deletes the key. Any other code
            // leaves the preferences as they are.
            if (model.getCode() == 200 && !((Boolean) model.getData())) {
                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("offer_1_gb", false);
                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("autobac", false);
                SharedPrefHelper.getInstance(menuChangeActivity).applyBoolean("subscribed", false);
                SharedPrefHelper.getInstance(menuChangeActivity).applyModel("purchase_data", null, OrderSubscriptionInputModel.class);
            }
        });
    }

    /**
     * Rows the provider holds; 0 until the permission is granted.
     */
    private int getCount(Uri uri, String permission) {
        // Without the permission, the provider is not queried at all.
        if (ContextCompat.checkSelfPermission(menuChangeActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        // All columns are queried with no filter; only the row count is used, and the cursor is
        // closed right after reading it.
        Cursor cursor = menuChangeActivity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private void showandLoadAds() {
        AudienceNetworkAds.initialize(menuChangeActivity);
        AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
        // The native ad is built into adsContainer only after the AppLovin SDK reports that it has
        // started.
        AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                new NativeSmallAdClass(menuChangeActivity, binding.adsContainer);
            }
        });
    }

    @Override
    public <T> void onClickCall(T item) {
        // Category ids map to different backup flags: contacts (1) use flag 2 and messages (2) use
        // flag 1, while call logs keep 3.
        switch (((CategoryModel) item).getId()) {
            case 1:
                openBackup(Manifest.permission.READ_CONTACTS, 2);
                break;
            case 2:
                openBackup(Manifest.permission.READ_SMS, 1);
                break;
            case 3:
                openBackup(Manifest.permission.READ_CALL_LOG, 3);
                break;
            case 4:
                menuChangeActivity.getFragmentStack().push(ApplicationsFragment.class, null);
                break;
            case 5:
                // The cloud media screens need a signed-in subscriber, as the backup tab's cloud side does
                if (isPremiumIn && isLoggedIn) {
                    startActivity(new Intent(menuChangeActivity, MediaDocActivity.class));
                } else {
                    menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
                }
                break;
            case 6:
                // The PDF exports' folder
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Points at BACKUP_PDF_DIRECTORY under external storage with a directory type, and
                // lets the user pick an app that can browse it.
                intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath() + ConstantKeys.BACKUP_PDF_DIRECTORY), "vnd.android.document/directory");
                startActivity(Intent.createChooser(intent, getString(R.string.open_backup_via)));
                break;
        }
    }

    /**
     * Opens the backup list for the flag (1 messages, 2 contacts, 3 call logs), asking for its read
     * permission first; the flag is also the request code.
     */
    private void openBackup(String permission, int flag) {
        // The flag doubles as the request code, so onRequestPermissionsResult can call this again
        // with the same permission and flag. For example, granting READ_SMS comes back as code 1
        // and opens the message list.
        if (ContextCompat.checkSelfPermission(menuChangeActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, flag);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since each request asks for one permission; a denial
        // leaves the user on the home tab.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openBackup(permissions[0], requestCode);
        }
    }

    /**
     * The MainViewModel listener callbacks have no effect on this screen.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showSnackBar(String msg) {
    }
}
