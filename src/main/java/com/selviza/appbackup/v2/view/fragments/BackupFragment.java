/*
 * Shows the user's backup files in one list that switches between files on the device and files
 * stored in the cloud, and runs the action picked for a row: mail, upload, import, export or
 * delete. The ViewModel returns lists, the plan, the profile and transfers as LiveData, and
 * reports progress back through the listener methods here. A tapped row is stored in backupModel
 * or backupCloudModel before its bottom sheet opens. Every later step, such as a permission
 * result, the default-SMS result or a finished download, reads that stored row, so a new tap
 * replaces what those steps act on. Cloud actions first download the file into the cache
 * directory, then continue in onFileDownloadCompleted with the action saved in type.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.BackupFragmentBinding;
import com.selviza.appbackup.v2.adapters.BackupAdapter;
import com.selviza.appbackup.v2.adapters.BackupCloudAdapter;
import com.selviza.appbackup.v2.ads.BannerAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.contacts_helper.entity.Address;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.contacts_helper.entity.Email;
import com.selviza.appbackup.v2.contacts_helper.entity.PhoneNumber;
import com.selviza.appbackup.v2.custom.CircleTransform;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.ModelFilter;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AdsDialogFragment;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.BackupCloudRowSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.BackupFilesFilterSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.BackupRowSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.DiscloserDialogFragment;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.AddressType;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Url;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BackupFragment extends BaseFragment<BackupViewModel, BackupFragmentBinding>
        implements BackupAdapter.BackupListener, BackupFilesFilterSheetFragment.BackupFilesBottomSheetListener, BackupViewModel.OnBackupListener, BackupRowSheetFragment.BackupRowBottomSheetListener, AppBackupSuccessSheetFragment.AppBackupSuccessBottomSheetListener, BackupCloudAdapter.BackupCloudListener, BackupCloudRowSheetFragment.BackupCloudRowBottomSheetListener, DiscloserDialogFragment.DiscloserDialogListener {

    /**
     * Set in onAttach by casting the host, so the fragment can only be attached to a
     * MenuChangeActivity; it supplies the context, the fragment manager and the fragment stack
     * used for all navigation here.
     */
    private MenuChangeActivity menuChangeActivity;
    private BackupAdapter backupAdapter;
    /**
     * Full, newest-first copy of the local list. The filter and clear callbacks rebuild the
     * adapter from it, so it must stay unfiltered.
     */
    List<BackupModel> mDataSetAll = new ArrayList<>();
    /**
     * Full copy of the last cloud list, kept unfiltered for the same reason as mDataSetAll.
     */
    List<BackupCloudModel> mDataSetCloudAll = new ArrayList<>();
    /**
     * Filter choices in a fixed order: 0 is contacts, 1 is messages, 2 is call logs. onFilterClick
     * matches by index, not by label, so this order must not change.
     */
    private ArrayList<ModelFilter> modelFilters;
    private boolean isLoggedIn;
    MyAccountModel myAccountModel;
    List<BackupCloudModel> mDataCloud;
    private boolean isPremiumIn;
    private BackupCloudAdapter backupCloudAdapter;
    String userID = "";

    /**
     * Set just before an upload starts and cleared in onCompleted or when the file is missing;
     * while set, a second upload request only shows a wait toast.
     */
    private boolean isUploading = false;

    /**
     * Which tab the list shows: 0 for local files and 1 for cloud files. The filter callbacks read
     * it to pick which full list to filter.
     */
    int checkedPosition = 0;
    /**
     * Allocated space of the current plan, shown and compared as megabytes; it stays 0 until the
     * plan request answers.
     */
    Long myStorage = 0L;

    /**
     * Last action chosen on a cloud row's sheet. It is kept across the download, because
     * importDataCloud passes it to onFileDownloadCompleted.
     */
    private int type = 0;
    /**
     * Plan space minus used space in MB, computed in getProfile. Until the profile arrives it is
     * 0, so any upload is refused as storage full.
     */
    private double remainingSpaceInMB = 0;

    /**
     * Request code for the default-SMS role or change request, checked in onActivityResult.
     */
    private static final int MESSAGE_CODE = 11222;
    /**
     * The three local codes lead to importData once permission is granted.
     */
    private static final int PERMISSION_CALL_LOG = 1222;
    private static final int PERMISSION_MESSAGE = 1223;
    private static final int PERMISSION_CONTACT = 1224;

    /**
     * The three cloud codes lead to importDataCloud once permission is granted.
     */
    private static final int PERMISSION_CALL_LOG_CLOUD = 2222;
    private static final int PERMISSION_MESSAGE_CLOUD = 2223;
    private static final int PERMISSION_CONTACT_CLOUD = 2224;

    public static BackupFragment newInstance() {
        return new BackupFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host activity is of any other type.
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    protected Class<BackupViewModel> getViewModel() {
        return BackupViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.backup_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository and listener must be set before any ViewModel call below, because the
        // ViewModel uses them to fetch data and report progress.
        viewModel.repository = new AuthRepository();
        viewModel.onBackupListener = this;
        binding.setViewModel(viewModel);

        // Login state decides whether an account model is loaded; myAccountModel stays null
        // otherwise, and the cloud and profile calls pass it on as it is.
        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);

        if (isLoggedIn) {
            // The stored account is read back as a MyAccountModel and its photo is drawn as a
            // round avatar.
            myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
            Picasso.get()
                    .load(myAccountModel.getPhotoUrl())
                    .placeholder(R.drawable.ic_profile) // optional
                    .error(R.drawable.ic_profile)         // optional
                    .transform(new CircleTransform())
                    .into(binding.profile);
        }

        // A subscriber sees storage details instead of the premium button.
        isPremiumIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false);

        if (isPremiumIn) {
            binding.premium.setVisibility(View.GONE);
            binding.storageDetails.setVisibility(View.VISIBLE);

            OrderSubscriptionInputModel model = (OrderSubscriptionInputModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("purchase_data", OrderSubscriptionInputModel.class);
            // The plan is fetched first and getProfile is called only from this callback, because
            // getProfile divides the used space by myStorage, which is set on the line before it.
            viewModel.getPlan(model.getProductId()).observe(getViewLifecycleOwner(), model1 -> {
                onComplete();
                MyPlan myPlan = (MyPlan) model1.getData();
                myStorage = myPlan.getAllocated_space();
                getProfile();
            });

        }

        // Shows the saved date of the last backup, or the no-backup text when the key has never
        // been written.
        binding.lastBackupDate.setText(SharedPrefHelper.getInstance(menuChangeActivity).getString("last_backup_date", getString(R.string.no_backup_yet)));
        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));

        // Built here with every flag false; the filter sheet changes the flags, and onClearClick
        // replaces the list with the one the sheet returns.
        modelFilters = new ArrayList<>();
        modelFilters.add(new ModelFilter("Contacts", false, R.drawable.ic_cantacts));
        modelFilters.add(new ModelFilter("Messages", false, R.drawable.ic_messages));
        modelFilters.add(new ModelFilter("Call Logs", false, R.drawable.ic_calls));


        // Subscribers open on the cloud tab and load cloud files; everyone else opens on the local
        // tab.
        if (SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false)) {
            binding.switchToggle.setCheckedPosition(1);
            getCloudData();
            checkedPosition = 1;
        } else {
            binding.switchToggle.setCheckedPosition(0);
            getData();
            checkedPosition = 0;
        }

        binding.switchToggle.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {

                // Switching tabs drops any filter: every flag is cleared and the filter hint is
                // hidden.
                for (int i = 0; i < modelFilters.size(); i++) {
                    modelFilters.get(i).setSelected(false);
                }

                binding.filterHint.setVisibility(View.GONE);
                if (position == 0) {
                    // The cloud adapter is emptied before the local list loads, so no cloud rows
                    // show while it loads.
                    if (backupCloudAdapter != null) {
                        backupCloudAdapter.clear();
                    }
                    checkedPosition = 0;
                    getData();
                    binding.storageDetails.setVisibility(View.GONE);
                } else {
                    if (isPremiumIn) {
                        binding.storageDetails.setVisibility(View.VISIBLE);
                    }
                    checkedPosition = 1;

                    // The cloud tab needs both a subscription and a login. Otherwise the plans
                    // screen opens and the toggle is set back to the local position.
                    if (SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false) && SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false)) {
                        getCloudData();
                    } else {
                        menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
                        binding.switchToggle.setCheckedPosition(0);
                    }
                }
            }
        });


        // Logged-in users go to their profile; others go to login with flag 6.
        binding.profile.setOnClickListener(view -> {
            if (isLoggedIn) {
                menuChangeActivity.getFragmentStack().push(ProfileFragment.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 6);
                menuChangeActivity.getFragmentStack().push(LoginFragment.class, bundle);
            }
        });

        binding.premium.setOnClickListener(view -> {
            if (!isPremiumIn) {
                menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
            }
        });

        // Ads are loaded only for users without a subscription.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {
            showandLoadAds();
        }
    }


    /**
     * Starts the Audience Network SDK with an empty data-processing list, then sets AppLovin
     * mediation to "max" and creates the banner in bannerContainer only after the AppLovin SDK
     * reports that it is initialized.
     */
    private void showandLoadAds() {

        AudienceNetworkAds.initialize(getActivity());
        AdSettings.setDataProcessingOptions(new String[]{});

        AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                new BannerAdClass(menuChangeActivity, binding.bannerContainer);
            }
        });
    }


    /**
     * Loads local backup files, sorts them by lastModified with the newest first, keeps a full
     * copy in mDataSetAll for filtering, and shows either the list or the no-data view.
     */
    public void getData() {
        viewModel.getData().observe(getViewLifecycleOwner(), model -> {
            onComplete();

            List<BackupModel> mDataSet = (List<BackupModel>) model.getData();

            // The comparator compares model2 to model1, which gives descending order: a file
            // modified at 2000 comes before one modified at 1000.
            Collections.sort(mDataSet, (model1, model2) -> Long.compare(model2.getLastModified(), model1.getLastModified()));

            mDataSetAll.clear();
            mDataSetAll.addAll(mDataSet);

            // The adapter gets the sorted list itself, while mDataSetAll holds a separate copy, so
            // later changes to the adapter list do not touch the copy used by the filters.
            backupAdapter = new BackupAdapter(menuChangeActivity, mDataSet, this);
            binding.menuRecycler.setAdapter(backupAdapter);

            if (mDataSetAll.size() > 0) {
                binding.nodata.setVisibility(View.GONE);
            } else {
                binding.nodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Formats a byte count with two decimals, using US symbols so the decimal mark is always a
     * dot. For example, 1536 bytes gives "1.50 Kb" and 5242880 gives "5.00 MB". Sizes of
     * 1073741824 bytes or more give an empty string.
     */
    public static String getStringSizeLengthFile(long size) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("0.00", otherSymbols);

        float sizeKb = 1024.0f;
        float sizeMo = sizeKb * sizeKb;
        float sizeGo = sizeMo * sizeKb;

        if (size < sizeMo)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGo)
            return df.format(size / sizeMo) + " MB";
        return "";
    }

    /**
     * The divide is whole-number division by 1024, and the suffix depends on whether that result
     * is below 1024. For example, 524288 gives 512, printed "512.00 GB", and 2097152 gives 2048,
     * printed "2048.00 MB".
     */
    public static String getStringSizeLengthFileInGB(long size) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("0.00", otherSymbols);

        float sizeKb = 1024.0f;
        long kbSize = size / (long) sizeKb;
        if (kbSize < sizeKb)
            return df.format(kbSize) + " GB";
        else
            return df.format(kbSize) + " MB";
    }

    /**
     * Converts bytes to MB rounded to two decimals by formatting and parsing back. US symbols keep
     * the dot that parseDouble needs, since a comma decimal mark would make the parse fail. For
     * example, 5767168 bytes gives 5.5, and 1000 bytes gives 0.0.
     */
    public static Double getFileInMb(long size) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("0.00", otherSymbols);
        float sizeKb = 1024.0f;
        float sizeMo = sizeKb * sizeKb;

        return Double.parseDouble(df.format(size / sizeMo));
    }

    /**
     * Clears both adapters, then fetches the cloud file list for the account. A 200 reply fills
     * the list and the unfiltered copy; any other code shows a failure toast and leaves the list
     * empty.
     */
    public void getCloudData() {

        if (backupAdapter != null) backupAdapter.clear();
        if (backupCloudAdapter != null) backupCloudAdapter.clear();

        viewModel.getCloudData(myAccountModel).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                mDataCloud = (List<BackupCloudModel>) model.getData();

                // A 200 reply with no data is treated as an empty list, so the no-data view shows
                // instead of a crash.
                if (mDataCloud == null) {
                    mDataCloud = new ArrayList<>();
                }
                mDataSetCloudAll.clear();
                mDataSetCloudAll.addAll(mDataCloud);

                backupCloudAdapter = new BackupCloudAdapter(menuChangeActivity, mDataCloud, this);
                binding.menuRecycler.setAdapter(backupCloudAdapter);

                if (mDataCloud.size() > 0) {
                    binding.nodata.setVisibility(View.GONE);
                } else {
                    binding.nodata.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(menuChangeActivity, getString(R.string.failed_to_load_data), Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Fetches the account from the server, replaces the stored account with it, and turns its
     * occupied bytes into the storage bar, the label and remainingSpaceInMB. It must run after
     * myStorage is set from the plan.
     */
    public void getProfile() {
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), model -> {
            onComplete();

            if (model.getCode() == 200) {
                myAccountModel = (MyAccountModel) model.getData();
                Long totalStorage = myAccountModel.getStorageOccupied();

                // For example, 104857600 bytes used on a 500 MB plan gives "100.0 / 500 MB".
                binding.txtStoragePercentCount.setText(getFileInMb(totalStorage) + " / " + myStorage + " MB");
                double result = getFileInMb(totalStorage);
                double total = myStorage;
                // The same example gives (100.0 / 500) * 100 = 20, and intValue drops any fraction
                // for the progress bar.
                Double percent = (result / total) * 100;

                binding.storageProgress.setProgress(percent.intValue());
                // The same example leaves 400 MB, the limit that the upload check in onSheetAction
                // compares against.
                remainingSpaceInMB = myStorage - getFileInMb(totalStorage);

                if (Build.VERSION.SDK_INT >= 21) {
                    // Above 70 and below 90 percent turns orange, and above 90 turns red; exactly
                    // 90, or 70 and below, keeps the default colours. For example, 80 percent is
                    // orange.
                    if (percent > 70 && percent < 90) {
                        binding.storageProgress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
                        binding.txtStoragePercentCount.setTextColor(getResources().getColor(R.color.orange));
                        binding.txtStorageDetails.setTextColor(getResources().getColor(R.color.orange));
                    } else if (percent > 90) {
                        binding.storageProgress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                        binding.txtStoragePercentCount.setTextColor(getResources().getColor(R.color.red));
                        binding.txtStorageDetails.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                Log.w("remainingSpaceInMB", remainingSpaceInMB + "");
            } else {
                Toast.makeText(menuChangeActivity, getString(R.string.failed_to_load_data), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the default-SMS request made by importData or onFileDownloadCompleted. Import
        // goes ahead only if this app is now the default SMS app; otherwise a warning toast shows.
        if (requestCode == MESSAGE_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String packageName = Telephony.Sms.getDefaultSmsPackage(getActivity());
                if (packageName.equalsIgnoreCase(menuChangeActivity.getPackageName())) {
                    Bundle bundle = new Bundle();

                    // 11 is set by the cloud import path and 10 by the local one, so the matching
                    // stored row and the "cloud" or "local" key go to ImportFragment.
                    if (msgImportAction == 11) {
                        //cloud
                        bundle.putSerializable("111", backupCloudModel);
                        bundle.putSerializable("key", "cloud");
                    } else {
                        bundle.putSerializable("111", backupModel);
                        bundle.putSerializable("key", "local");
                    }
                    menuChangeActivity.getFragmentStack().push(ImportFragment.class, bundle);
                } else {
                    Toast.makeText(menuChangeActivity, getString(R.string.sms_reset_warning), Toast.LENGTH_SHORT).show();
                }
            }
            Log.w("Accepted", "Yes");
        }
    }

    /**
     * Row last tapped in the local list; mail, upload, import, export, delete and the later
     * permission and SMS results all read it.
     */
    BackupModel backupModel;
    /**
     * Row last tapped in the cloud list. After a download, onFileDownloadCompleted replaces it
     * with a copy that points at the cached file.
     */
    BackupCloudModel backupCloudModel;

    @Override
    public <T> void onClickCall(T item, int position) {
        // The row is stored before the sheet opens, because the sheet's callback, onSheetAction,
        // only passes back the action and position.
        backupModel = (BackupModel) item;
        BackupRowSheetFragment sheetFragment = new BackupRowSheetFragment(this, position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("111", backupModel);
        sheetFragment.setArguments(bundle);
        sheetFragment.show(menuChangeActivity.getSupportFragmentManager(), sheetFragment.getTag());
    }

    @Override
    public void onStarted() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Opens the filter sheet with the current modelFilters list; the sheet answers through
        // onFilterClick or onClearClick.
        if (view.getId() == R.id.imgFilter) {
            BackupFilesFilterSheetFragment sheetFragment = new BackupFilesFilterSheetFragment(this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("111", modelFilters);
            sheetFragment.setArguments(bundle);

            sheetFragment.show(menuChangeActivity.getSupportFragmentManager(), sheetFragment.getTag());
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFilterClick(ArrayList<ModelFilter> mDataSet) {
        // On either tab, list is recreated for every filter index, and the adapter is replaced for
        // each selected one. With several selected, the highest selected index decides what shows;
        // for example, contacts and call logs together show only entries of type "Calls".
        if (checkedPosition == 0) {
            binding.filterHint.setVisibility(View.VISIBLE);
            List<BackupModel> list = new ArrayList<>();

            for (int i = 0; i < mDataSet.size(); i++) {
                list = new ArrayList<>();
                if (mDataSet.get(i).isSelected()) {
                    if (i == 0) {
                        for (int j = 0; j < mDataSetAll.size(); j++) {
                            // Local rows carry their category in getVersion, while cloud rows
                            // below use getType; index 2 matches the value "Calls", not the label
                            // "Call Logs".
                            if (mDataSetAll.get(j).getVersion().equals("Contacts")) {
                                list.add(mDataSetAll.get(j));
                            }
                        }

                    } else if (i == 1) {
                        for (int j = 0; j < mDataSetAll.size(); j++) {
                            if (mDataSetAll.get(j).getVersion().equals("Messages")) {
                                list.add(mDataSetAll.get(j));
                            }
                        }
                    } else if (i == 2) {
                        for (int j = 0; j < mDataSetAll.size(); j++) {
                            if (mDataSetAll.get(j).getVersion().equals("Calls")) {
                                list.add(mDataSetAll.get(j));
                            }
                        }
                    }

                    // A selected category with no matching rows still sets an adapter, so the list
                    // shows empty.
                    backupAdapter = new BackupAdapter(menuChangeActivity, list, this);
                    binding.menuRecycler.setAdapter(backupAdapter);
                }
            }
        } else {
            binding.filterHint.setVisibility(View.VISIBLE);
            List<BackupCloudModel> list = new ArrayList<>();

            for (int i = 0; i < mDataSet.size(); i++) {
                list = new ArrayList<>();
                if (mDataSet.get(i).isSelected()) {
                    if (i == 0) {
                        for (int j = 0; j < mDataSetCloudAll.size(); j++) {
                            if (mDataSetCloudAll.get(j).getType().equals("Contacts")) {
                                list.add(mDataSetCloudAll.get(j));
                            }
                        }

                    } else if (i == 1) {
                        for (int j = 0; j < mDataSetCloudAll.size(); j++) {
                            if (mDataSetCloudAll.get(j).getType().equals("Messages")) {
                                list.add(mDataSetCloudAll.get(j));
                            }
                        }
                    } else if (i == 2) {
                        for (int j = 0; j < mDataSetCloudAll.size(); j++) {
                            if (mDataSetCloudAll.get(j).getType().equals("Calls")) {
                                list.add(mDataSetCloudAll.get(j));
                            }
                        }
                    }

                    backupCloudAdapter = new BackupCloudAdapter(menuChangeActivity, list, this);
                    binding.menuRecycler.setAdapter(backupCloudAdapter);
                }
            }
        }
    }


    @Override
    public void onClearClick(ArrayList<ModelFilter> mDataSet) {
        // The sheet's list, with its cleared flags, becomes the new modelFilters. The full
        // unfiltered copy for the current tab is shown again.
        if (checkedPosition == 0) {
            modelFilters = mDataSet;
            binding.filterHint.setVisibility(View.GONE);
            backupAdapter = new BackupAdapter(menuChangeActivity, mDataSetAll, this);
            binding.menuRecycler.setAdapter(backupAdapter);
        } else {
            modelFilters = mDataSet;
            binding.filterHint.setVisibility(View.GONE);

            backupCloudAdapter = new BackupCloudAdapter(menuChangeActivity, mDataSetCloudAll, this);
            binding.menuRecycler.setAdapter(backupCloudAdapter);
        }
    }

    /**
     * Shares a backup file through a chooser with an empty recipient, the file as the stream, and
     * the given subject.
     */
    public void sendEmail(File path, String fileType) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.selviza.appbackup.provider", path);

                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                String what_send = "Backup of " + fileType
                        + " from backup restore app for android";
                emailIntent.setType("*/*");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{""});

                emailIntent.putExtra(
                        android.content.Intent.EXTRA_SUBJECT, fileType);
                if (uri != null) {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }

                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, what_send);
                safedk_BackupFragment_startActivity_9aab5d42f4136c167acd5aff3a9c556b(this, Intent.createChooser(emailIntent, "Sending email..."));
            } else {
                // Before Android N, a plain file URI is still allowed.
                Uri uri = Uri.fromFile(path);
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                String what_send = "Backup of " + fileType
                        + " from backup restore app for android.\n\nDownload app from following link\nhttps://play.google.com/store/apps/details?id=com.selviza.appbackup ";
                emailIntent.setType("*/*");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{""});
                emailIntent.putExtra(
                        android.content.Intent.EXTRA_SUBJECT, fileType);
                if (uri != null) {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, what_send);
                safedk_BackupFragment_startActivity_9aab5d42f4136c167acd5aff3a9c556b(this, Intent.createChooser(emailIntent, "Sending email..."));
            }
        } catch (Throwable t) {
            // Any failure, including a path outside the provider's roots, shows request_failed
            // followed by the exception text instead of crashing.
            Toast.makeText(getActivity(), getString(R.string.request_failed)
                    + t.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public <T> void onSuccessSheetAction(int type) {

    }

    @Override
    public <T> void onSheetAction(int type, int position) {

        // Action codes from the row sheet: 5 mails, 8 uploads, 10 imports, 7 deletes and 14
        // exports. Any other code does nothing.
        switch (type) {
            case 5://mail
                sendEmail(new File(backupModel.getPath()), backupModel.getName() + " Backup");
                break;
            case 8://upload
                // Only one upload at a time; isUploading is cleared by onCompleted.
                if (isUploading) {
                    Toast.makeText(menuChangeActivity, getString(R.string.wait_till_task_finish), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uploading needs a subscription; without one the plans screen opens.
                if (!SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false)) {
                    menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
                } else {
                    try {
                        double fileSize = getFileInMb(backupModel.getFileSize());
                        // For example, a 12.5 MB file with 12.5 MB left is refused, because equal
                        // sizes count as full.
                        if (fileSize >= remainingSpaceInMB) {
                            new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                                    .setTitle(getString(R.string.dialog_licenseagreement))
                                    .setMessage(getString(R.string.storage_full))
                                    .show();

                        } else {
                            isUploading = true;
                            // The activity is the lifecycle owner here, so the result is still
                            // delivered if this fragment's view is gone. onCompleted clears the
                            // busy flag before the result code is checked.
                            viewModel.uploadToCloud(backupModel, myAccountModel.getEmail()).observe(menuChangeActivity, objectResponseModel -> {
                                onCompleted();
                                if (objectResponseModel.getCode() == 200) {
                                    binding.seekBar.setVisibility(View.GONE);
                                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                            .setTitle(getString(R.string.success))
                                            .setMessage(getString(R.string.uploaded_successfully))
                                            .show();
                                }
                            });
                        }
                    } catch (FileNotFoundException e) {
                        isUploading = false;
                        e.printStackTrace();
                    }
                }
                break;
            case 10://import
                // 10 marks a local import, so onActivityResult picks backupModel after the
                // default-SMS request.
                msgImportAction = 10;
                // From Android M on, runtime permissions are checked for the row's category. The
                // break inside each branch leaves the switch without importing; import resumes
                // from onRequestPermissionsResult after the disclosure dialog's allow button
                // triggers onAllowClick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (backupModel.getVersion().equalsIgnoreCase("Calls")) {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED || menuChangeActivity.checkSelfPermission(Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "calls", getResources().getString(R.string.cat_call_logs), getString(R.string.msg_call_permission), R.drawable.ic_calls_baseline);
                            // The tags "calls", "sms" and "contact" passed here are the ones
                            // onAllowClick maps to request codes.
                            discloserDialogFragment.show(ft, "dialog");
                            break;
                        }
                    } else if (backupModel.getVersion().equalsIgnoreCase("Messages")) {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "sms", getResources().getString(R.string.cat_messages), getString(R.string.msg_sms_permission), R.drawable.ic_messages_baseline);
                            discloserDialogFragment.show(ft, "dialog");
                            break;
                        }
                    } else {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED || menuChangeActivity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "contact", getResources().getString(R.string.contacts), getString(R.string.msg_contact_permission), R.drawable.ic_baseline_contacts_24);
                            discloserDialogFragment.show(ft, "dialog");
                            break;
                        }
                    }
                }
                // Reached when the permissions are already granted, or below Android M, where they
                // are granted at install.
                importData();
                break;
            case 7://delete
                AlertDialog.Builder builder = new AlertDialog.Builder(menuChangeActivity);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(getString(R.string.are_you_sure_delete));
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The file is deleted only after the user confirms; cancel just
                                // closes the dialog.
                                deleteFiles(new File(backupModel.getPath()));
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.setCancelable(true);
                builder.show();
                break;
            case 14:
                exportToDocFromLocal(backupModel);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. For the local calls and contacts requests that is the
        // READ permission, and for the cloud calls request it is WRITE_CALL_LOG, because
        // onAllowClick lists WRITE first there.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (requestCode) {
                case PERMISSION_CALL_LOG:

                    // Every local code, whatever its category, goes to importData, which branches
                    // on the stored row's version itself.
                    importData();

                    break;
                case PERMISSION_MESSAGE:
                    importData();
                    break;
                case PERMISSION_CONTACT:
                    importData();
                    break;


                case PERMISSION_CALL_LOG_CLOUD:

                    // Every cloud code goes to importDataCloud, which downloads the stored cloud
                    // row and then continues with the action kept in type.
                    importDataCloud();

                    break;
                case PERMISSION_MESSAGE_CLOUD:
                    importDataCloud();
                    break;
                case PERMISSION_CONTACT_CLOUD:
                    importDataCloud();
                    break;
            }

        } else {
            // Any denial, or an empty result from a cancelled request, shows the same error
            // message.
            new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                    .setTitle(getString(R.string.permission_error))
                    .setMessage(getString(R.string.for_this_app_to_work_you_need_to_grant_the_all_required_permissions))
                    .show();
        }
    }

    /**
     * Downloads the stored cloud row into the cache directory under the row's name, replacing any
     * earlier file there with that name. Only a 200 reply continues, into onFileDownloadCompleted
     * with the saved action.
     */
    private void importDataCloud() {
        File file = new File(menuChangeActivity.getCacheDir(), backupCloudModel.getName());
        try {
            // The fragment itself is the lifecycle owner, so the result is dropped once the
            // fragment is destroyed.
            viewModel.downloadFromCloud(backupCloudModel, file).observe(this, apiResponseModel -> {

                if (apiResponseModel.getCode() == 200) {
                    onFileDownloadCompleted(file.getPath(), type);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the backup file in the background and opens ExportBackupFragment with the parsed data.
     * The flag tells it the category: 1 for messages, 2 for contacts, 3 for calls; any other
     * version opens nothing.
     */
    private void exportToDocFromLocal(BackupModel backupModel) {
        if (backupModel.getVersion().equalsIgnoreCase("Messages")) {
            FileHandling.getSms(backupModel).observe(this, apiResponseModel -> {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                // The data must be Serializable to go in the Bundle; the cast throws if
                // FileHandling returns anything else.
                bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) apiResponseModel.getData());
                menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
            });
        } else if (backupModel.getVersion().equalsIgnoreCase("Contacts")) {
            FileHandling.getContacts(backupModel).observe(this, apiResponseModel -> {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) apiResponseModel.getData());
                menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
            });
        } else if (backupModel.getVersion().equalsIgnoreCase("Calls")) {
            FileHandling.getCalls(backupModel).observe(this, apiResponseModel -> {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 3);
                bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) apiResponseModel.getData());
                menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
            });
        }
    }

    /**
     * 10 means the pending default-SMS request belongs to a local import and 11 to a cloud import;
     * onActivityResult reads it.
     */
    int msgImportAction;

    private String defaultSmsApp;

    /**
     * Turns the stored cloud row into a BackupModel so the local export path can be reused. After
     * a download, getURL holds the cached file's path, so the export reads the local copy.
     */
    private void exportToDocFromCloud() {
        BackupModel model = new BackupModel();
        model.setVersion(backupCloudModel.getType());
        model.setLastModified(backupCloudModel.getCreated_at().toDate().getTime());
        model.setFileSize(backupCloudModel.getFileSize());
        model.setName(backupCloudModel.getName());
        model.setPath(backupCloudModel.getURL());
        exportToDocFromLocal(model);
    }

    /**
     * Imports the stored local row. Contacts and calls go straight to ImportFragment. Messages
     * need this app to be the default SMS app first; if it is not, the system is asked and the
     * import continues in onActivityResult.
     */
    private void importData() {
        if (backupModel.getVersion().equalsIgnoreCase("Messages")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(getActivity());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // When no default SMS app is reported, the check fails and the import opens
                // directly, the same as when this app already holds the role.
                if (Telephony.Sms.getDefaultSmsPackage(menuChangeActivity) != null && !Telephony.Sms.getDefaultSmsPackage(menuChangeActivity).equals(menuChangeActivity.getPackageName())) {
                    // From Android Q the default is requested through the SMS role; older versions
                    // use ACTION_CHANGE_DEFAULT with this package name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = menuChangeActivity.getSystemService(RoleManager.class);
                        // If the role is unavailable, or held according to RoleManager while the
                        // default-package check above disagrees, nothing opens and no import
                        // starts.
                        if (!roleManager.isRoleAvailable("android.app.role.SMS")) {
                        } else {
                            if (roleManager.isRoleHeld("android.app.role.SMS")) {
                            } else {
                                Intent intent = roleManager.createRequestRoleIntent("android.app.role.SMS");
                                safedk_BackupFragment_startActivityForResult_bd7157916acab633394ea7c7fd4338ad(this, intent, MESSAGE_CODE);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, menuChangeActivity.getPackageName());
                        safedk_BackupFragment_startActivityForResult_bd7157916acab633394ea7c7fd4338ad(this, intent, MESSAGE_CODE);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("111", backupModel);
                    bundle.putSerializable("key", "local");
                    menuChangeActivity.getFragmentStack().push(ImportFragment.class, bundle);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("111", backupModel);
            bundle.putSerializable("key", "local");
            menuChangeActivity.getFragmentStack().push(ImportFragment.class, bundle);
        }
    }

    /**
     * Builds a vCard 3.0 from a Contact and only writes the text to the log. Phone numbers get
     * preference 1, 2, 3 in list order; phone types are lowercased before lookup while email and
     * address types are passed as they are.
     */
    private void createVCFSingle(Contact contact) {
        VCard vcard = new VCard();
        StructuredName name = new StructuredName();
        name.setFamily(contact.getFamilyName());
        name.setGiven(contact.getGivenName());
        name.getPrefixes().add("");
        for (int i = 0; i < contact.getPhoneNumbers().size(); i++) {
            PhoneNumber phoneNumber = contact.getPhoneNumbers().get(i);
            Telephone phone = new Telephone(phoneNumber.getNumber());
            phone.getTypes().add(TelephoneType.get(phoneNumber.getType().toString().toLowerCase()));
            phone.setPref(i + 1);
            vcard.addTelephoneNumber(phone);
        }
        for (int i = 0; i < contact.getEmails().size(); i++) {
            Email email_e = contact.getEmails().get(i);
            ezvcard.property.Email email = new ezvcard.property.Email(email_e.getAddress());
            email.getTypes().add(EmailType.get(email_e.getType().toString()));
            vcard.addEmail(email);
        }
        for (int i = 0; i < contact.getWebsites().size(); i++) {
            vcard.addUrl(new Url(contact.getWebsites().get(i)));
        }
        for (int i = 0; i < contact.getAddresses().size(); i++) {
            Address address_c = contact.getAddresses().get(i);
            ezvcard.property.Address address = new ezvcard.property.Address();
            address.setStreetAddress(address_c.getStreet());
            address.setLocality(address_c.getCity());
            address.setRegion(address_c.getRegion());
            address.setPostalCode(address_c.getPostcode());
            address.setCountry(address_c.getCountry());
            address.setLabel(address_c.getLabel());
            address.getTypes().add(AddressType.get(address_c.getType().toString()));
            vcard.addAddress(address);
        }
        vcard.setStructuredName(name);
        // Joins family, middle and given names with single spaces; a null part appears as the text
        // "null".
        vcard.setFormattedName(contact.getFamilyName() + " " + contact.getMiddleName() + " " + contact.getGivenName());
        String vCardString = Ezvcard.write(vcard).version(VCardVersion.V3_0).go();
        Log.w("Vcard", vCardString);
    }

    /**
     * Deletes the local file if it still exists, shows the success sheet with code 4, and reloads
     * the local list so the row disappears.
     */
    private void deleteFiles(File path) {

        if (path.exists()) {
            path.delete();
        }
        AppBackupSuccessSheetFragment sheetFragment = new AppBackupSuccessSheetFragment(this, 4);

        sheetFragment.show(menuChangeActivity.getSupportFragmentManager(), sheetFragment.getTag());
        getData();
    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public void onProgressUpdate(String name, Double progress) {
        // Reuses the shared progress card for uploads; it is hidden again when an upload returns
        // 200.
        binding.seekBar.setCardBackgroundColor(getResources().getColor(R.color.card));
        binding.txtTaskTitle.setText(R.string.uploading);
        binding.seekBar.setVisibility(View.VISIBLE);
        // Progress is a percentage; intValue truncates, so 42.7 shows as 42 %.
        binding.progress.setProgress(progress.intValue());
        binding.txtCount.setText(progress.intValue() + " %");
        binding.txtItemName.setText(name);
    }

    @Override
    public void onDownloadProgressUpdate(String name, Double progress) {
        // Same card as for uploads, with the downloading title; onFileDownloadCompleted hides it.
        binding.seekBar.setCardBackgroundColor(getResources().getColor(R.color.card));
        binding.txtTaskTitle.setText(R.string.downloading);
        binding.seekBar.setVisibility(View.VISIBLE);
        binding.progress.setProgress(progress.intValue());
        binding.txtCount.setText(progress.intValue() + " %");
        binding.txtItemName.setText(name);
    }

    @Override
    public void onCompleted() {
        // Called both by the upload observer and by the ViewModel listener, so the flag is
        // released even if the result code is not 200.
        isUploading = false;
    }

    /**
     * Puts the downloaded cache path into the URL of a copy of the cloud model, so mail, import and
     * export read the local copy, while the row keeps the remote address for its next action. The
     * type argument is the action stored by onSheetActionCloud before the download began.
     */
    @Override
    public void onFileDownloadCompleted(String path, int type) {
        // The card is hidden before the action runs, even when the action opens another screen.
        binding.seekBar.setVisibility(View.GONE);
        BackupCloudModel row = backupCloudModel;
        // A new object is made so that the adapter's row still holds its remote URL.
        backupCloudModel = new BackupCloudModel();
        backupCloudModel.setType(row.getType());
        backupCloudModel.setName(row.getName());
        backupCloudModel.setFileSize(row.getFileSize());
        backupCloudModel.setCreated_at(row.getCreated_at());
        backupCloudModel.setURL(path);
        switch (type) {
            case 5://mail
                sendEmail(new File(backupCloudModel.getURL()), backupCloudModel.getName() + " Backup");
                break;
            case 11://import
                // 11 marks a cloud import, so onActivityResult passes backupCloudModel and the
                // "cloud" key after the default-SMS request.
                msgImportAction = 11;
                // Same default-SMS logic as importData, but it passes the copied cloud row, whose
                // URL is now the cached file.
                if (backupCloudModel.getType().equalsIgnoreCase("Messages")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(getActivity());
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (Telephony.Sms.getDefaultSmsPackage(menuChangeActivity) != null && !Telephony.Sms.getDefaultSmsPackage(menuChangeActivity).equals(menuChangeActivity.getPackageName())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                RoleManager roleManager = menuChangeActivity.getSystemService(RoleManager.class);
                                if (!roleManager.isRoleAvailable("android.app.role.SMS")) {
                                } else {
                                    if (roleManager.isRoleHeld("android.app.role.SMS")) {
                                    } else {
                                        Intent intent = roleManager.createRequestRoleIntent("android.app.role.SMS");
                                        safedk_BackupFragment_startActivityForResult_bd7157916acab633394ea7c7fd4338ad(this, intent, MESSAGE_CODE);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, menuChangeActivity.getPackageName());
                                safedk_BackupFragment_startActivityForResult_bd7157916acab633394ea7c7fd4338ad(this, intent, MESSAGE_CODE);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("111", backupCloudModel);
                            bundle.putSerializable("key", "cloud");
                            menuChangeActivity.getFragmentStack().push(ImportFragment.class, bundle);
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("111", backupCloudModel);
                    bundle.putSerializable("key", "cloud");
                    menuChangeActivity.getFragmentStack().push(ImportFragment.class, bundle);
                }
                break;
            // Export builds a BackupModel from the cached copy and reuses the local export path.
            case 14:
                exportToDocFromCloud();
                break;

        }
    }

    @Override
    public <T> void onClickCallCloudItem(T item, int position) {
        // Stored before the sheet opens, because onSheetActionCloud only gets the action and
        // position back.
        backupCloudModel = (BackupCloudModel) item;
        BackupCloudRowSheetFragment sheetFragment = new BackupCloudRowSheetFragment(this, position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("111", backupCloudModel);
        sheetFragment.setArguments(bundle);
        sheetFragment.show(menuChangeActivity.getSupportFragmentManager(), sheetFragment.getTag());
    }

    @Override
    public <T> void onSheetActionCloud(int type, int position) {
        // Saved first, because every path except delete continues later in
        // onFileDownloadCompleted, which receives this value.
        this.type = type;
        switch (type) {
            case 7:
                AlertDialog.Builder builder = new AlertDialog.Builder(menuChangeActivity);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(getString(R.string.are_you_sure_delete));
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                try {
                                    // The row is removed from the adapter right after deleteFile
                                    // is called, without waiting for any reply; an exception from
                                    // either call is only printed.
                                    viewModel.deleteFile(backupCloudModel);
                                    backupCloudAdapter.remove(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.setCancelable(true);
                builder.show();
                break;

            case 14://export
                // Export skips the permission checks and goes straight to the download.
                importDataCloud();
                break;

            default:
                // Every other action, including mail (5) and import (11), checks permissions for
                // the row's type, then downloads. The return leaves the method; after the user
                // allows in the disclosure dialog, onRequestPermissionsResult calls
                // importDataCloud with type still set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (backupCloudModel.getType().equalsIgnoreCase("Calls")) {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED || menuChangeActivity.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "calls_cloud", getResources().getString(R.string.cat_call_logs), getString(R.string.msg_call_permission), R.drawable.ic_calls_baseline);
                            discloserDialogFragment.show(ft, "dialog");
                            return;
                        }
                    } else if (backupCloudModel.getType().equalsIgnoreCase("Messages")) {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "sms_cloud", getResources().getString(R.string.cat_messages), getString(R.string.msg_sms_permission), R.drawable.ic_messages_baseline);
                            discloserDialogFragment.show(ft, "dialog");
                            return;
                        }
                    } else {
                        if (menuChangeActivity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED || menuChangeActivity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            FragmentManager fm = menuChangeActivity.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.addToBackStack(AdsDialogFragment.class.getName());
                            DiscloserDialogFragment discloserDialogFragment = new DiscloserDialogFragment(this, "contact_cloud", getResources().getString(R.string.contacts), getString(R.string.msg_contact_permission), R.drawable.ic_baseline_contacts_24);
                            discloserDialogFragment.show(ft, "dialog");
                            return;
                        }
                    }
                }
                importDataCloud();
                break;
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onAllowClick(String tag) {
        // Each tag set by a DiscloserDialogFragment above maps to its permissions and request
        // code. The "_cloud" tags use the 2xxx codes, so the result resumes the cloud path instead
        // of the local one.
        if (tag.equalsIgnoreCase("contact")) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, PERMISSION_CONTACT);
        }
        if (tag.equalsIgnoreCase("sms")) {
            requestPermissions(new String[]{Manifest.permission.READ_SMS}, PERMISSION_MESSAGE);
        }
        if (tag.equalsIgnoreCase("calls")) {
            requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG}, PERMISSION_CALL_LOG);
        }

//        cloud

        if (tag.equalsIgnoreCase("contact_cloud")) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, PERMISSION_CONTACT_CLOUD);
        }
        if (tag.equalsIgnoreCase("sms_cloud")) {
            requestPermissions(new String[]{Manifest.permission.READ_SMS}, PERMISSION_MESSAGE_CLOUD);
        }
        if (tag.equalsIgnoreCase("calls_cloud")) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CALL_LOG}, PERMISSION_CALL_LOG_CLOUD);
        }
    }

    // Logs the call and skips null intents before starting the activity for a result
    public static void safedk_BackupFragment_startActivityForResult_bd7157916acab633394ea7c7fd4338ad(BackupFragment p0, Intent p1, int p2) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/BackupFragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (p1 == null) {
            return;
        }
        p0.startActivityForResult(p1, p2);
    }

    // Logs the call and skips null intents before starting the activity
    public static void safedk_BackupFragment_startActivity_9aab5d42f4136c167acd5aff3a9c556b(BackupFragment p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/BackupFragment;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
