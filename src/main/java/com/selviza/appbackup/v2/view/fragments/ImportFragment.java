/*
 * Restores a chosen backup of contacts, messages or call log onto the device while walking the
 * user through animated stages. onActivityCreated reads the backup from the arguments, turning a
 * cloud backup into a BackupModel, and asks the view model to load the data for that kind. The
 * matching response callback stores the list and starts a 3000 ms timer, which chains into a 2000
 * ms timer, which hands the list to the view model's import call. Progress and success come back
 * through listener callbacks, gated by isViewActive, and a success that arrives while inactive is
 * replayed on resume. Unsubscribed users also get ad SDK setup, a native ad, an interstitial after
 * success and the plans card.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.MutableLiveData;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ImportFragmentBinding;
import com.selviza.appbackup.v2.Task.CallLogTask;
import com.selviza.appbackup.v2.Task.ContactsTask;
import com.selviza.appbackup.v2.Task.SmsTask;
import com.selviza.appbackup.v2.adapters.SettingsAdapter;
import com.selviza.appbackup.v2.ads.MyInterstitialAds;
import com.selviza.appbackup.v2.ads.NativeMediumAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

import java.util.ArrayList;

import render.animations.Render;
import render.animations.Slide;

public class ImportFragment extends BaseFragment<ImportViewModel, ImportFragmentBinding>
        implements ImportViewModel.ImportViewListener, MyInterstitialAds.InterAdClickListner {

    /**
     * Kept in fields so cancelTimers can stop them; the encrypting timer (3000 ms) leads into the
     * backing-up timer (2000 ms).
     */
    private CountDownTimer countDownTimerEncryptingData;
    private CountDownTimer countDownTimerUploadingData;
    private CountDownTimer countDownTimerBackingUpData;
    /**
     * Hold the last onSuccess arguments received while isViewActive was false; onResume replays
     * them once and clears the flag.
     */
    private boolean hasPendingSuccess;
    private int pendingSkipped;
    private int pendingImported;
    /**
     * Read from the "key" argument: "local" in any letter case means the "111" argument is a
     * BackupModel, and any other value means it is a BackupCloudModel.
     */
    String type = "";
    private Render render;
    BackupCloudModel cloudBackupModel;
    BackupModel localBackupModel;
    /**
     * Set true in onActivityCreated, onStart and onResume, false in onPause, onDetach, onDestroy
     * and onDestroyView; only onSuccess and onProgressUpdate check it before touching the binding.
     */
    boolean isViewActive;

    /**
     * Each is returned by the view model's import call and passed back into the next one;
     * cancelTask calls cancel(true) on the one matching the backup kind when it is set.
     */
    CallLogTask callLogTask;
    ContactsTask contactsTask;
    SmsTask smsTask;

    /**
     * Filled from the matching load response before the timers start, then handed to the import
     * call when the backing-up timer ends.
     */
    private ArrayList<Contact> listDataContact;
    private ArrayList<SmsBackupModel> listDataSms;
    private ArrayList<CallLogInfo> listDataCalls;

    /**
     * Created only inside the AppLovin init callback and only for unsubscribed users, so it stays
     * null otherwise and onSuccess checks for that.
     */
    private MyInterstitialAds interstitialAd;
    private SettingsAdapter categoryAdapter;

    private MenuChangeActivity menuChangeActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MenuChangeActivity, otherwise it throws
        // ClassCastException; the reference is used for dialogs, navigation and ad setup.
        menuChangeActivity = (MenuChangeActivity) context;
    }

    public static ImportFragment newInstance() {
        return new ImportFragment();
    }

    @Override
    protected Class<ImportViewModel> getViewModel() {
        return ImportViewModel.class;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        isViewActive = true;
        super.onActivityCreated(savedInstanceState);

        // The repository and listener are wired before any load call below, since load responses
        // and import progress all reach this fragment through that listener.
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;

        viewModel.menuChangeActivity = menuChangeActivity;

        binding.setViewModel(viewModel);


        // The flag defaults to false, so when it was never saved the ad setup runs and the plans
        // card is shown.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {

            AudienceNetworkAds.initialize(getActivity());
            AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
            // The native ad and interstitial are built only once the SDK reports ready, so
            // interstitialAd can still be null when onSuccess runs.
            AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    new NativeMediumAdClass(menuChangeActivity, binding.adsContainer);
                    interstitialAd = new MyInterstitialAds(menuChangeActivity, ImportFragment.this);
                }
            });

            binding.cardAPK.setVisibility(View.VISIBLE);
        }

        // getArguments() must be non-null and hold a "111" entry; a missing "key" falls back to
        // the empty string and so takes the cloud branch.
        type = getArguments().getString("key", "");

        if (type.equalsIgnoreCase("local")) {
            localBackupModel = (BackupModel) getArguments().getSerializable("111");
        } else {
            // Cloud backups are mapped onto a local model so the rest of the flow is shared
            cloudBackupModel= (BackupCloudModel) getArguments().getSerializable("111");
            localBackupModel = new BackupModel();
            localBackupModel.setVersion(cloudBackupModel.getType());
            // The cloud creation time is turned into epoch milliseconds to fill lastModified, and
            // the cloud URL is stored as the path.
            localBackupModel.setLastModified(cloudBackupModel.getCreated_at().toDate().getTime());
            localBackupModel.setFileSize(cloudBackupModel.getFileSize());
            localBackupModel.setName(cloudBackupModel.getName());
            localBackupModel.setPath(cloudBackupModel.getURL());

        }


        // The version string picks the data kind with case-sensitive labels; any other value loads
        // nothing, so no response arrives, the timers never start and only the first row shows.
        switch (localBackupModel.getVersion()) {

            case "Contacts":
                viewModel.getContacts(localBackupModel);
                break;
            case "Messages":
                viewModel.getMessages(localBackupModel);
                break;
            case "Calls":
                viewModel.getCalls(localBackupModel);
                break;
            default:
                break;

        }

        // One Render with a 2000 ms duration is reused for every row's slide-in.
        render = new Render(menuChangeActivity);
        render.setDuration(2000);

        // Every stage row starts hidden, then only the first row is shown and slid in; the other
        // rows appear as their stage begins.
        binding.finalAnimation.setVisibility(View.GONE);

        binding.creating.setVisibility(View.GONE);
        binding.encrypting.setVisibility(View.GONE);
        binding.backingup.setVisibility(View.GONE);

        // The count animation lasts 3000 ms, the same as the encrypting timer, so the number
        // settles as the next row appears.
        binding.countText.setDuration(3000);

        binding.txtKey.setText(localBackupModel.getVersion());

        binding.creating.setVisibility(View.VISIBLE);



        render.setAnimation(Slide.InLeft(binding.creating));
        render.start();

    }


    /**
     * Called from each load-response callback once the list is stored. Ticks do nothing; after
     * 3000 ms onFinish reveals the backing-up row and chains into startBackingUp. The checkmark on
     * the creating row is set right away, before the timer ends.
     */
    private void startEncryption() {

        countDownTimerEncryptingData = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                binding.backingup.setVisibility(View.VISIBLE);

                render.setAnimation(Slide.InLeft(binding.backingup));
                render.start();

                startBackingUp();


            }
        }.start();

        binding.creating.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);


    }

    /**
     * Marks the encrypting row done at once and, after 2000 ms, starts the import for the backup's
     * kind with the list loaded earlier. The returned task replaces the stored one so cancelTask
     * can stop the run in progress.
     */
    private void startBackingUp() {

        countDownTimerBackingUpData = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                switch (localBackupModel.getVersion()) {

                    case "Contacts":
                        contactsTask = viewModel.importContacts(listDataContact, contactsTask);
                        break;
                    case "Messages":
                        smsTask = viewModel.importMessages(listDataSms, smsTask);
                        break;
                    case "Calls":
                        callLogTask = viewModel.importCalls(listDataCalls, callLogTask);
                        break;
                    default:
                        break;

                }

            }
        }.start();

        binding.encrypting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);


    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id; ids not listed here are ignored.
        switch (view.getId()) {

            case R.id.txtCancelled:

                showInfoDialog();

                break;

            case R.id.txtCancel:

                AlertDialog.Builder builder = new AlertDialog.Builder(menuChangeActivity);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(getString(R.string.are_you_sure_want_cancel));

                // Only the positive button cancels; the negative button and tapping outside just
                // close the dialog.
                builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {

                    dialog.cancel();
                    cancelTask();


                });

                builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel());

                builder.setCancelable(true);
                builder.show();

                break;

            case R.id.txtAddBackground:

                // Pops this fragment without calling cancelTask; onDestroyView still stops the
                // timers, but not a running import task.
                menuChangeActivity.getFragmentStack().pop();

                break;

            case R.id.cardAPK:

                menuChangeActivity.getFragmentStack().push(PlansFragment.class,null);

                break;

            case R.id.txtBack:

                menuChangeActivity.getFragmentStack().replace(MainFragment.class, null);

                break;

        }
    }

    private void showInfoDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(menuChangeActivity);
        builder.setTitle(getString(R.string.info));
        builder.setIcon(R.drawable.ic_info_blue_24dp);
        builder.setMessage(getString(R.string.skipped_msg));

        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel());
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Cancels only the task for the current kind, then both timers. If the flow is still in a
     * timer stage the task is null and skipped, and stopping the timers keeps the import from ever
     * starting.
     */
    private void cancelTask() {

        switch (localBackupModel.getVersion()) {

            case "Contacts":
                if(contactsTask != null) {
                    contactsTask.cancel(true);
                }
                break;
            case "Messages":
                if(smsTask != null) {
                    smsTask.cancel(true);
                }
                break;
            case "Calls":
                if(callLogTask != null) {
                    callLogTask.cancel(true);
                }
                break;
            default:
                break;

        }
        cancelTimers();
    }

    /**
     * Called on user cancel and from onDestroyView, so a pending onFinish cannot reach the binding
     * or start an import once the view is gone.
     */
    private void cancelTimers() {
        if (countDownTimerEncryptingData != null) {
            countDownTimerEncryptingData.cancel();
        }
        if (countDownTimerBackingUpData != null) {
            countDownTimerBackingUpData.cancel();
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onContactResponse(MutableLiveData<ResponseModel> responseModel) {
        // Observed with the fragment as lifecycle owner. Only code 200 moves on; any other code
        // leaves the screen at the first stage. The data is cast unchecked to a contact list, and
        // a null list would throw at size().
        responseModel.observe(this, model -> {

            if (model.getCode() == 200) {

                listDataContact = (ArrayList<Contact>) model.getData();

                binding.countText.animateFromZero(listDataContact.size());

                binding.encrypting.setVisibility(View.VISIBLE);

                render.setAnimation(Slide.InLeft(binding.encrypting));
                render.start();

                startEncryption();

            }

        });
    }

    @Override
    public void onCallsDataResponse(MutableLiveData<ResponseModel> responseModel) {
        // Same flow as the contact response, for call log entries.
        responseModel.observe(this, model -> {

            if (model.getCode() == 200) {

                listDataCalls = (ArrayList<CallLogInfo>) model.getData();

                binding.countText.animateFromZero(listDataCalls.size());

                binding.encrypting.setVisibility(View.VISIBLE);

                render.setAnimation(Slide.InLeft(binding.encrypting));
                render.start();

                startEncryption();

            }

        });
    }

    @Override
    public void onMessagesDataResponse(MutableLiveData<ResponseModel> responseModel) {
        // Same flow as the contact response, for messages.
        responseModel.observe(this, model -> {

            if (model.getCode() == 200) {

                listDataSms = (ArrayList<SmsBackupModel>) model.getData();

                binding.countText.animateFromZero(listDataSms.size());

                binding.encrypting.setVisibility(View.VISIBLE);

                render.setAnimation(Slide.InLeft(binding.encrypting));
                render.start();

                startEncryption();

            }

        });
    }


    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFail() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onImportStarted() {
        // Shows the progress panel that onProgressUpdate fills.
        binding.layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int skipped, int imported) {
        // Results that arrive while paused or destroyed are kept and shown on the next resume, so
        // the binding is never touched after the view is gone.
        if (isViewActive) {

            binding.backingup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkmark, 0, 0, 0);

            Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_show);
            binding.finalAnimation.startAnimation(startAnimation);

            binding.finalAnimation.setVisibility(View.VISIBLE);
            // Sets the bar to full whatever the last nextProgress was.
            binding.txtPercent.setText("100/100");
            binding.progress.setProgress(100);
            binding.txtCount.setText("");
            binding.txtItemName.setText(getString(R.string.successully_imported));
            // The total is skipped plus imported; for example 3 skipped and 47 imported shows 50
            // total and "47  imported - 3 skipped" with the separators as spaced below.
            binding.txtImported.setText((skipped + imported) + " " + getString(R.string.total));
            binding.txtCancelled.setText(imported + "" + "  " + getString(R.string.imported) + "     -      " + skipped + " " + getString(R.string.skipped));
            // Shown only when the interstitial exists, that is for unsubscribed users whose ad SDK
            // finished initializing.
            if (interstitialAd != null) {
                interstitialAd.showAds();
            }
        } else {
            hasPendingSuccess = true;
            pendingSkipped = skipped;
            pendingImported = imported;
        }
    }

    @Override
    public void onProgressUpdate(int count, int total, String name, int nextProgress) {
        // nextProgress is used as a 0 to 100 value for both label and bar, and count with total
        // gives the item tally, so 12 of 40 shows "12/40 completed". Updates arriving while
        // inactive are dropped rather than queued, unlike onSuccess.
        if(isViewActive) {
            binding.txtPercent.setText(nextProgress + "/100");
            binding.progress.setProgress(nextProgress);
            binding.txtCount.setText(count + "/" + total + "  " + getString(R.string.completed));
            binding.txtItemName.setText(name + ".......");
            binding.txtPercent.invalidate();
            binding.txtCount.invalidate();
            binding.txtItemName.invalidate();
        }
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

    @Override
    protected int getLayoutRes() {
        return R.layout.import_fragment;
    }

    @Override
    public void onResume() {

        super.onResume();
        isViewActive = true;
        if (hasPendingSuccess) {
            // The flag is cleared before replaying, and isViewActive is already true, so the
            // replayed onSuccess draws the result once instead of deferring again.
            hasPendingSuccess = false;
            onSuccess(pendingSkipped, pendingImported);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isViewActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until onResume, progress updates are dropped and a success is deferred.
        isViewActive = false;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        isViewActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending timers so no onFinish touches the destroyed binding; the import task
        // itself is left running.
        cancelTimers();
        isViewActive = false;
    }



}
