/*
 * Runs one backup of SMS, contacts or call logs, chosen by the "flag" argument, and shows it as a
 * chain of timed stages on screen. onActivityCreated reads preferences and, for premium users who
 * are logged in and have upload enabled, fetches the profile and then the plan to work out
 * remaining cloud space. It then dispatches to backupSms, getContacts or callsBackup, which pass
 * the loaded list to createBackup on code 200. createBackup writes the file through the view model
 * and builds backupModel, then chains startEncryption, startBackingUp and optionally
 * startUploading through CountDownTimers. backupModel, myAccountModel and remainingSpaceInMB are
 * set by asynchronous callbacks and read by the later stages, while onClick routes taps to other
 * fragments after runtime permission checks.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.BackupCreateFragmentBinding;
import com.selviza.appbackup.v2.ads.MyInterstitialAds;
import com.selviza.appbackup.v2.ads.NativeMediumAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import render.animations.Render;
import render.animations.Slide;

public class BackupCreateFragment extends BaseFragment<BackupCreateViewModel, BackupCreateFragmentBinding> implements BackupCreateViewModel.BackupCreateListener, BackupViewModel.OnBackupListener, MyInterstitialAds.InterAdClickListner {
    /**
     * Loaded from the "random_key" preference in onActivityCreated and passed as the key argument
     * to every createBackup call.
     */
    public String PREF_KEY = "";
    /**
     * Produces a month abbreviation, day, year and 24-hour time joined by underscores, so backup
     * file names contain no spaces or colons; the same format is used for the "last_backup_date"
     * preference.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM_dd_yyyy_HH_mm_ss");
    /**
     * Set only by createBackupModel for a non-empty ".bk" file; while it is null, startBackingUp
     * skips the cloud upload branch.
     */
    BackupModel backupModel;
    /**
     * All three stage timers are kept in fields so onDestroyView can cancel them.
     */
    CountDownTimer countDownTimerEncryptingData;
    File createdFile;
    /**
     * Read from preferences in onActivityCreated; all three must be true, with a non-null
     * backupModel, before startBackingUp tries an upload.
     */
    boolean isPremiunUser, isUploadEnabled, isLoggedIn;
    /**
     * Comes from the arguments: 1 selects SMS, 2 contacts, 3 call logs.
     */
    private int flag;
    private Render render;
    private CountDownTimer countDownTimerBasic;
    /**
     * Allocated space from the plan; getPlan subtracts a megabyte figure from it, so it is treated
     * as megabytes.
     */
    private Long myStorage = 0L;
    private ArrayList<SmsBackupModel> listDataSms;
    private ArrayList<CallLogInfo> listDataCalls;
    private ArrayList<Contact> listDataContact;
    private boolean isUploading;
    private CountDownTimer countDownTimerBackingUpData;
    private MenuChangeActivity menuChangeActivity;
    private OrderSubscriptionInputModel orderSubscriptionInputModel;
    private MyPlan myPlan;
    /**
     * Stays 0 until the getPlan callback runs; with 0, any non-negative file size meets the >=
     * test in startUploading, so the upload is refused.
     */
    private double remainingSpaceInMB = 0;
    /**
     * Created only inside the AppLovin initialization callback for non-subscribers and otherwise
     * null, so every showAds call is guarded.
     */
    private MyInterstitialAds interstitialAd;

    public BackupCreateFragment() {
    }

    /**
     * No arguments bundle is attached here; onActivityCreated reads "key", "count", "flag" and
     * "FLAG_TEMP_FILE_PATH" from getArguments(), so the caller must supply them.
     */
    public static BackupCreateFragment newInstance() {
        BackupCreateFragment fragment = new BackupCreateFragment();
        return fragment;
    }

    /**
     * Request codes passed to requestPermissions in onClick to tell apart the three permission
     * requests.
     */
    private static final int REQUEST_CODE_CONTACTS = 132;
    private static final int REQUEST_CODE_SMS = 133;
    private static final int REQUEST_CODE_CALLS = 134;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MenuChangeActivity, or this cast throws ClassCastException; the
        // reference is used for preferences, navigation and as a lifecycle owner.
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    public void onDestroyView() {
        // Cancelling pending timers stops their onFinish callbacks from touching binding after the
        // view is gone.
        if (countDownTimerBasic != null) {
            countDownTimerBasic.cancel();
        }
        if (countDownTimerEncryptingData != null) {
            countDownTimerEncryptingData.cancel();
        }
        if (countDownTimerBackingUpData != null) {
            countDownTimerBackingUpData.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected Class<BackupCreateViewModel> getViewModel() {
        return BackupCreateViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.backup_create_fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model's repository and both listener roles must be set before any view-model
        // call below, including getProfile.
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        viewModel.onBackupListener = this;
        PREF_KEY = SharedPrefHelper.getInstance(menuChangeActivity).getString("random_key");
        isPremiunUser = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false);
        isUploadEnabled = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("autobac", true);
        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        // The account is loaded for any logged-in user; the premium branch below reloads it along
        // with the purchase data.
        if (isLoggedIn) {
            myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
        }
        // The profile and plan fetch runs under the same three conditions that later gate
        // uploading; when it is skipped, remainingSpaceInMB stays 0.
        if (isPremiunUser) {
            if (isUploadEnabled) {
                if (isLoggedIn) {
                    orderSubscriptionInputModel = (OrderSubscriptionInputModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("purchase_data", OrderSubscriptionInputModel.class);
                    myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
                    getProfile();
                }
            }
        }
        viewModel.menuChangeActivity = menuChangeActivity;
        viewModel.repository = new AuthRepository();
        binding.setViewModel(viewModel);
        render = new Render(menuChangeActivity);
        render.setDuration(1000);
        // The ad SDKs are initialized only for non-subscribers; because the interstitial is built
        // in the callback, it may still be null when a quick backup finishes.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {
            AudienceNetworkAds.initialize(getActivity());
            AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, start loading ads
                    new NativeMediumAdClass(menuChangeActivity, binding.adsContainer);
                    interstitialAd = new MyInterstitialAds(menuChangeActivity, BackupCreateFragment.this);
                }
            });
        }
        // Every stage starts hidden, and only "creating" is then revealed with a slide-in; the
        // timer chain reveals the rest in order.
        binding.finalAnimation.setVisibility(View.GONE);
        binding.creating.setVisibility(View.GONE);
        binding.encrypting.setVisibility(View.GONE);
        binding.cloud.setVisibility(View.GONE);
        binding.backingup.setVisibility(View.GONE);

        // The counter animates from zero to the "count" argument over 3000 ms, the same length as
        // the createBackup timer.
        binding.countText.setDuration(3000);
        binding.txtKey.setText(getArguments().getString("key"));
        binding.countText.animateFromZero(getArguments().getInt("count"));

        binding.creating.setVisibility(View.VISIBLE);
        render.setAnimation(Slide.InLeft(binding.creating));
        render.start();
        flag = getArguments().getInt("flag");
        // A flag other than 1, 2 or 3 starts no backup, so only the "creating" stage stays on
        // screen.
        switch (flag) {
            case 1:
                binding.cardMessagesBackup.setVisibility(View.GONE);
                backupSms();
                break;
            case 2:
                getContacts();
                binding.cardContactBackup.setVisibility(View.GONE);
                break;
            case 3:
                binding.cardCallsBackup.setVisibility(View.GONE);
                callsBackup();
                break;
        }

        binding.txtTitle.setText(getArguments().getString("key") + " backup");
    }

    private MyAccountModel myAccountModel;

    private void getProfile() {
        // On each emission the account and file count are refreshed, and then getPlan is called,
        // so the space calculation uses the fresh storageOccupied value.
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), (Observer) new Observer<ResponseModel<MyAccountModel>>() {
            @Override
            public void onChanged(ResponseModel<MyAccountModel> model) {
                onComplete();
                myAccountModel = model.getData();
                binding.txtCount.setText(myAccountModel.getFileCount() + " " + getString(R.string.files));
                getPlan();
            }
        });
    }

    private void getPlan() {
        // Remaining space is the allocated space minus occupied storage as converted by
        // BackupFragment.getFileInMb. For example, 1024 allocated and an occupied figure that
        // converts to 200.0 gives 824.0.
        viewModel.getPlan(orderSubscriptionInputModel.getProductId()).observe(getViewLifecycleOwner(), (Observer) new Observer<ResponseModel<MyPlan>>() {
            @Override
            public void onChanged(ResponseModel<MyPlan> model) {
                onComplete();
                myPlan = model.getData();
                myStorage = myPlan.getAllocated_space();

                Long storageOccupied = myAccountModel.getStorageOccupied();
                double totalFiles = myStorage;
                double fileInMb = BackupFragment.getFileInMb(storageOccupied);
                remainingSpaceInMB = totalFiles - fileInMb;
            }
        });
    }

    public void openFolder() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A VIEW intent is pointed at the backup folder under external storage, using the
        // document-directory MIME type, and offered through a chooser.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "/BackupRestore/Contact_Sms_Calls" + File.separator;
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "vnd.android.document/directory");
        startActivity(Intent.createChooser(intent, getString(R.string.open_backup_via)));
    }

    private void startEncryption() {
        // A one-second timer with one tick: onFinish reveals the backing-up stage and calls
        // startBackingUp, while the checkmark on "creating" is set as soon as the timer starts.
        countDownTimerEncryptingData = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onFinish() {
                binding.backingup.setVisibility(View.VISIBLE);
                render.setAnimation(Slide.InLeft(binding.backingup));
                render.start();
                startBackingUp();
            }
        }.start();
        binding.creating.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
    }

    private void startBackingUp() {
        // A two-second wait, after which the run either moves to the cloud stage or ends with the
        // final animation and an interstitial ad.
        countDownTimerBackingUpData = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The upload needs a premium, logged-in user with upload enabled and a backupModel
                // built from a non-empty ".bk" file.
                if (isPremiunUser && isLoggedIn && isUploadEnabled && backupModel != null) {
                    binding.cloud.setVisibility(View.VISIBLE);
                    render.setAnimation(Slide.InLeft(binding.cloud));
                    render.start();
                    startUploading();
                } else {
                    binding.backingup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
                    Animation menuShowAnim = AnimationUtils.loadAnimation(menuChangeActivity, R.anim.view_show);
                    binding.finalAnimation.startAnimation(menuShowAnim);
                    binding.finalAnimation.setVisibility(View.VISIBLE);
                    if (interstitialAd != null) {
                        interstitialAd.showAds();
                    }
                }
            }
        }.start();
        binding.encrypting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
    }

    private void startUploading() {
        // Equal sizes are refused as well: a 5 MB file with 5 MB remaining shows the storage-full
        // dialog and ends the run without uploading.
        if (BackupFragment.getFileInMb(backupModel.getFileSize()) >= remainingSpaceInMB) {
            new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                    .setTitle(getString(R.string.dialog_licenseagreement))
                    .setMessage(getString(R.string.storage_full))
                    .show();
            binding.cloud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
            Animation menuShowAnim = AnimationUtils.loadAnimation(menuChangeActivity, R.anim.view_show);
            binding.finalAnimation.startAnimation(menuShowAnim);
            binding.finalAnimation.setVisibility(View.VISIBLE);
            if (interstitialAd != null) {
                interstitialAd.showAds();
            }
            return;
        }
        // Cleared again by onCompleted, which the upload observer calls first.
        isUploading = true;
        try {
            // This observer is tied to the activity's lifecycle, not the view's, and it starts by
            // calling onCompleted.
            viewModel.uploadToCloud(backupModel, myAccountModel.getEmail()).observe(menuChangeActivity, (Observer) new Observer<ResponseModel<String>>() {
                @Override
                public void onChanged(ResponseModel<String> model) {
                    onCompleted();
                    // The success dialog, cloud checkmark and final animation appear only for code
                    // 200; any other code leaves the cloud stage without a checkmark.
                    if (model.getCode() == 200) {
                        binding.llButton.setVisibility(View.GONE);
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                .setTitle(getString(R.string.success))
                                .setMessage(getString(R.string.uploaded_successfully))
                                .show();
                        binding.cloud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
                        Animation menuShowAnim = AnimationUtils.loadAnimation(menuChangeActivity, R.anim.view_show);
                        binding.finalAnimation.startAnimation(menuShowAnim);
                        binding.finalAnimation.setVisibility(View.VISIBLE);
                        if (interstitialAd != null) {
                            interstitialAd.showAds();
                        }
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The backing-up checkmark is set right after the upload request is issued, not when it
        // completes.
        binding.backingup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);
    }

    private void callsBackup() {
        // The first argument 3 is passed unchanged with the temp file path from the arguments; the
        // list is copied and written only on code 200.
        viewModel.getCalls(3, getArguments().getString("FLAG_TEMP_FILE_PATH")).observe(getViewLifecycleOwner(), (Observer) new Observer<ResponseModel<List<CallLogInfo>>>() {
            @Override
            public void onChanged(ResponseModel<List<CallLogInfo>> model) {
                onComplete();
                if (model.getCode() == 200) {
                    listDataCalls = new ArrayList<>(model.getData());
                    // The "Calls-" prefix is what createBackupModel matches, lower-cased, as
                    // "call" to label the version "Calls".
                    String name = "Calls-" + simpleDateFormat.format(new Date());
                    createBackup(listDataCalls, name, ".bk", PREF_KEY, listDataCalls.size(), "Calls");
                }
            }
        });
    }

    private void backupSms() {
        viewModel.getSms(getArguments().getString("FLAG_TEMP_FILE_PATH")).observe(getViewLifecycleOwner(), (Observer) new Observer<ResponseModel<List<SmsBackupModel>>>() {
            @Override
            public void onChanged(ResponseModel<List<SmsBackupModel>> model) {
                onComplete();
                if (model.getCode() == 200) {
                    listDataSms = new ArrayList<>(model.getData());
                    // "Messages-" lower-cases to "messages-", which createBackupModel maps to the
                    // "Messages" version.
                    String name = "Messages-" + simpleDateFormat.format(new Date());
                    createBackup(listDataSms, name, ".bk", PREF_KEY, listDataSms.size(), "Messages");
                }
            }
        });
    }

    /**
     * Waits 3000 ms, then asks the view model to write the serializable list. On code 200 the data
     * is the written file's path. The encrypting stage and the rest of the chain start whatever
     * the code is, so a failed write still animates to the end, but without a backupModel and so
     * without an upload.
     */
    public void createBackup(Serializable serializable, String name, String extension, String key, int count, String type) {
        countDownTimerBasic = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                viewModel.createBackup(serializable, name, extension, key, count, type).observe(menuChangeActivity, (Observer) new Observer<ResponseModel<String>>() {
                    @Override
                    public void onChanged(ResponseModel<String> model) {
                        onComplete();
                        if (model.getCode() == 200) {
                            createdFile = new File((String) model.getData());
                            createBackupModel();
                            Log.w(BackupCreateFragment.class.getName(), "Done with backup - " + model.getData());
                            // The completion time is stored in the same format used for file
                            // names.
                            SharedPrefHelper.getInstance(menuChangeActivity).applyString("last_backup_date", simpleDateFormat.format(new Date()));
                        }
                        binding.encrypting.setVisibility(View.VISIBLE);
                        render.setAnimation(Slide.InLeft(binding.encrypting));
                        render.start();
                        startEncryption();
                    }
                });
            }
        }.start();
    }

    private void createBackupModel() {
        // Only a non-empty file ending in ".bk" produces a model; otherwise backupModel keeps its
        // earlier value, which is null on a first run.
        if (createdFile.length() > 0) {
            if (createdFile.getPath().endsWith(".bk")) {
                BackupModel model = new BackupModel();
                model.setPath(createdFile.getPath());
                model.setName(createdFile.getName());
                model.setFileSize(createdFile.length());
                model.setLastModified(createdFile.lastModified());
                // The version label comes from the lower-cased name prefix, with "unknown" for
                // anything else.
                if (model.getName().toLowerCase().startsWith("call")) {
                    model.setVersion("Calls");
                } else if (model.getName().toLowerCase().startsWith("contact")) {
                    model.setVersion("Contacts");
                } else if (model.getName().toLowerCase().startsWith("messages")) {
                    model.setVersion("Messages");
                } else {
                    model.setVersion("unknown");
                }
                backupModel = model;
            }
        }
    }

    private void getContacts() {
        viewModel.getContacts(getArguments().getString("FLAG_TEMP_FILE_PATH")).observe(getViewLifecycleOwner(), (Observer) new Observer<ResponseModel<List<Contact>>>() {
            @Override
            public void onChanged(ResponseModel<List<Contact>> model) {
                onComplete();
                if (model.getCode() == 200) {
                    listDataContact = new ArrayList<>(model.getData());
                    // "Contacts-" lower-cases to "contacts-", which maps to the "Contacts"
                    // version.
                    String name = "Contacts-" + simpleDateFormat.format(new Date());
                    createBackup(listDataContact, name, ".bk", PREF_KEY, listDataContact.size(), "Contacts");
                }
            }
        });
    }

    /**
     * For the three backup cards on API 23 and above, a missing permission triggers only a request
     * and no navigation. With the permission granted, or below API 23, SmsBackupFragment is pushed
     * with the matching flag.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.cardCallsBackup:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (menuChangeActivity.checkSelfPermission(android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG}, REQUEST_CODE_CALLS);
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("flag", 3);
                        menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putInt("flag", 3);
                    menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                }

                break;
            case R.id.cardContactBackup:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (menuChangeActivity.checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_CONTACTS);
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("flag", 2);
                        menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                }

                break;
            case R.id.cardMessagesBackup:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (menuChangeActivity.checkSelfPermission(android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.READ_SMS}, REQUEST_CODE_SMS);
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    menuChangeActivity.getFragmentStack().push(SmsBackupFragment.class, bundle);
                }

                break;
            case R.id.cardAPK:
                menuChangeActivity.getFragmentStack().push(PlansFragment.class, null);
                break;

            case R.id.cardViewMyBackup:
                menuChangeActivity.getFragmentStack().push(BackupFragment.class, null);
                break;
            // A title tap pops back one fragment, while "createBackup" replaces the stack top with
            // MainFragment.
            case R.id.txtTitle:
                menuChangeActivity.getFragmentStack().pop();
                break;
            case R.id.createBackup:
                menuChangeActivity.getFragmentStack().replace(MainFragment.class, null);
                break;
            case R.id.myPath:
                openFolder();
                break;
        }
    }

    /**
     * These view-model listener callbacks do nothing in this fragment.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void showSnackBar(String msg) {
    }

    @Override
    public void showToast(String msg) {
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressUpdate(String itemName, Double percentage) {
        binding.seekBar.setCardBackgroundColor(getResources().getColor(R.color.card));
        binding.txtTaskTitle.setText("UPLOADING...");
        binding.llButton.setVisibility(View.VISIBLE);
        binding.progress.setProgress(percentage.intValue());
        binding.txtCount.setText(percentage.intValue() + " %");
        binding.txtItemName.setText(itemName);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onDownloadProgressUpdate(String itemName, Double percentage) {
        binding.seekBar.setCardBackgroundColor(getResources().getColor(R.color.card));
        binding.txtTaskTitle.setText("DOWNLOADING...");
        binding.llButton.setVisibility(View.VISIBLE);
        binding.progress.setProgress(percentage.intValue());
        binding.txtCount.setText(percentage.intValue() + " %");
        binding.txtItemName.setText(itemName);
    }

    @Override
    public void onCompleted() {
        isUploading = false;
    }

    @Override
    public void onFileDownloadCompleted(String fileName, int percentage) {

    }

    /**
     * The interstitial callbacks have no effect on the backup flow.
     */
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFail() {

    }

    @Override
    public void onComplete() {

    }
}
