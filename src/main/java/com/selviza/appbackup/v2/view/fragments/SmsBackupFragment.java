/*
 * Shows a searchable list of one kind of phone data (messages, contacts or call logs), chosen by
 * the "flag" argument, and lets the user export it or save the selected items to a temp file
 * before moving on. onActivityCreated wires the view model, reads the flag and starts the matching
 * load. Each load's observer builds an adapter, shows the count and reveals the button row when
 * items exist. Search text, sort choices and call filters go to whichever adapter the flag
 * selects. The fields key, flag and itemCount are shared state that onClick reads when building
 * bundles for ExportBackupFragment or BackupCreateFragment.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.FragmentSmsBackupBinding;
import com.selviza.appbackup.v2.adapters.CallsBackupAdapter;
import com.selviza.appbackup.v2.adapters.ContactBackupAdapter;
import com.selviza.appbackup.v2.adapters.SmsBackupAdapter;
import com.selviza.appbackup.v2.ads.BannerAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ModelFilter;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.repository.ProgressBarHandler;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.CallsFilterSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.FilterSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsBackupFragment extends BaseFragment<SmsBackupViewModel, FragmentSmsBackupBinding> implements ContactBackupAdapter.ContactBackupAdapterListener, SmsBackupAdapter.SmsBackupAdapterListener, CallsBackupAdapter.CallBackupAdapterListener, SmsBackupViewModel.SmsBackupListener, FilterSheetFragment.BottomSheetListener, CallsFilterSheetFragment.CallsBottomSheetListener {
    /**
     * Serves both as the title word and as the switch value in the createBackup case, so the
     * strings set in onActivityCreated must match those cases exactly.
     */
    String key = "";
    List<CallLogInfo> listDataCalls;
    /**
     * Holds the full call list from the first load; filter and clear results replace only
     * listDataCalls, so export always sends this unfiltered list.
     */
    List<CallLogInfo> listDataCallsMain;
    List<Contact> listDataContact;
    List<SmsBackupModel> listDataSms;
    /**
     * Set from the arguments: 1 messages, 2 contacts, 3 call logs, 4 apps; every switch in this
     * class branches on it.
     */
    int flag = 0;
    /**
     * Created only for flag 3, with three unselected entries whose positions 0 to 2 onFilterClick
     * later passes to getCalls.
     */
    ArrayList<ModelFilter> modelFilters;
    ProgressBarHandler progressBarHandler;
    private BottomSheetDialogFragment bottomSheetFragment;
    private MenuChangeActivity menuChangeActivity;
    private ContactBackupAdapter contactBackupAdapter;
    private SmsBackupAdapter backupSmsAdapter;
    private CallsBackupAdapter callsBackupAdapter;
    /**
     * Reused by the createBackup observer and by both filter sheets; the exportBackup case
     * declares a local of the same name instead.
     */
    private Bundle bundle;
    /**
     * Passed to the sort sheet so it can show the current choice; sort, filter and clear handlers
     * update it.
     */
    private boolean isSortedByDate = true;

    /**
     * Last count shown, set by each load and by UpdateCount, and sent to BackupCreateFragment as
     * "count".
     */
    int itemCount =0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MenuChangeActivity, or this cast throws. The data observers use the
        // view lifecycle instead.
        this.menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sms_backup;
    }

    @Override
    protected Class<SmsBackupViewModel> getViewModel() {
        return SmsBackupViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener and activity are set on the view model before any load starts, so its
        // callbacks such as onStarted and setCount reach this fragment.
        viewModel.listener = this;
        progressBarHandler = new ProgressBarHandler(menuChangeActivity);
        viewModel.menuChangeActivity = menuChangeActivity;
        viewModel.repository = new AuthRepository();
        binding.setViewModel(viewModel);
        // Stays hidden until a load returns at least one item; an empty result never shows it.
        binding.llButton.setVisibility(View.GONE);

        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        binding.menuRecycler.setNestedScrollingEnabled(true);


        // Needs non-null arguments; a missing "flag" reads as 0, matching no case, so nothing
        // loads and key stays empty, leaving the title to start with a space.
        flag = getArguments().getInt("flag");
        switch (flag) {
            case 1:
                binding.exportBackup.setText(getResources().getString(R.string.pdf_xls_txt));
                key = "Messages";
                backupSms();

                break;
            case 2:
                binding.exportBackup.setText(getResources().getString(R.string.pdf_xls_vcard));
                key = "Contacts";
                getContacts();


                break;
            case 3:
                // Call logs also show the filter icon, unlike the other kinds.
                key = "Call Logs";
                binding.exportBackup.setText(getResources().getString(R.string.pdf_xls_txt));
                callsBackup();
                binding.imgFilterCalls.setVisibility(View.VISIBLE);
                modelFilters = new ArrayList<>();
                modelFilters.add(new ModelFilter("Incoming Calls", false, 0));
                modelFilters.add(new ModelFilter("Outgoing Calls", false, 0));
                modelFilters.add(new ModelFilter("Missed Calls", false, 0));

                break;
            // Apps set only the button text and key; nothing is loaded, so the list stays empty
            // and the button row hidden.
            case 4:
                binding.exportBackup.setText(getResources().getString(R.string.pdf_xls_txt));
                key = "Apps";
                break;

        }
        binding.txtTitle.setText(key + " " + getString(R.string.backup));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null checks cover typing before the load has returned; flag 4 has no
                // adapter, so typing does nothing.
                switch (flag) {
                    case 1:
                        if (backupSmsAdapter != null) backupSmsAdapter.getFilter().filter(s.toString());
                        break;
                    case 2:
                        if (contactBackupAdapter != null) contactBackupAdapter.getFilter().filter(s.toString());
                        break;
                    case 3:
                        if (callsBackupAdapter != null) callsBackupAdapter.getFilter().filter(s.toString());
                        break;

                }

            }
        });

        // Ads load only when the "subscribed" preference is false or absent.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {
            showandLoadAds();
        }
    }


    private void callsBackup() {
        // onComplete hides the spinner whatever code comes back; only code 200 fills the list.
        viewModel.getCalls(3).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                // For 25 logs the count text becomes "25\nCall Logs"; this copy goes to the
                // adapter, while listDataCallsMain gets its own copy for export.
                listDataCalls = new ArrayList<>((List<CallLogInfo>) model.getData());
                /**
                 * fetch count
                 */
                itemCount  = listDataCalls.size();
                setCount(listDataCalls.size() + "\n" + key);
                listDataCallsMain = new ArrayList<>();
                listDataCallsMain.addAll((List<CallLogInfo>) model.getData());

                callsBackupAdapter = new CallsBackupAdapter(menuChangeActivity, listDataCalls, this);
                binding.menuRecycler.setAdapter(callsBackupAdapter);

                if (listDataCallsMain.size() > 0){
                    binding.llButton.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    private void backupSms() {
        // Same pattern as callsBackup: hide the spinner, and on 200 copy the data, show the count,
        // attach a new adapter and reveal the buttons when non-empty.
        viewModel.getSms().observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                listDataSms = new ArrayList<>((List<SmsBackupModel>) model.getData());
                /**
                 * fetch count
                 */
                itemCount  = listDataSms.size();
                setCount(listDataSms.size() + "\n" + key);
                backupSmsAdapter = new SmsBackupAdapter(menuChangeActivity, listDataSms, this);
                binding.menuRecycler.setAdapter(backupSmsAdapter);

                if (listDataSms.size() > 0){
                    binding.llButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void setCount(String key) {
        // The caller passes the finished text, number and key on two lines; the view is made
        // visible on every call.
        binding.txtCount.setText(key);
        binding.txtCount.setVisibility(View.VISIBLE);
    }

    private void getContacts() {
        // Same load pattern as the other kinds, with the contact adapter and list.
        viewModel.getContacts().observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                listDataContact = new ArrayList<>((List<Contact>) model.getData());

                /**
                 * fetch count
                 */
                itemCount  = listDataContact.size();
                setCount(listDataContact.size() + "\n" + key);
                contactBackupAdapter = new ContactBackupAdapter(menuChangeActivity, listDataContact, this);
                binding.menuRecycler.setAdapter(contactBackupAdapter);

                if (listDataContact.size() > 0){
                    binding.llButton.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    @Override
    public void onStarted() {
        // Shown here and hidden by onComplete when a load's result arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
    }



    private void showandLoadAds() {
        AudienceNetworkAds.initialize(getActivity());
        AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
        // The banner is built inside the initialization callback, so it is created only once the
        // AppLovin SDK reports it is ready.
        AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                new BannerAdClass(menuChangeActivity, binding.bannerContainer);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles clicks by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.txtTitle:
                // The title works as a back button by popping the activity's fragment stack.
                menuChangeActivity.getFragmentStack().pop();
                break;
            // Sends the whole loaded list for the current flag under "PREF_BACKUP_DATA", not the
            // selection; flag 4 pushes nothing.
            case R.id.exportBackup: {
                Bundle bundle = new Bundle();
                switch (flag) {
                    case 1:
                        bundle.putInt("flag", 1);
                        bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) listDataSms);
                        menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("flag", 2);
                        bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) listDataContact);
                        menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("flag", 3);
                        bundle.putSerializable("PREF_BACKUP_DATA", (Serializable) listDataCallsMain);
                        menuChangeActivity.getFragmentStack().push(ExportBackupFragment.class, bundle);
                        break;
                    case 4:


                        break;
                }

                break;
            }
            // Saves only the items selected in the current adapter to a temp file, then opens
            // BackupCreateFragment with that file's path.
            case R.id.createBackup:
                progressBarHandler.show();
                // If key matches no case, as with "Apps", this stays null and is passed to
                // writeTemp as is.
                Serializable serializable = null;
                switch (key) {
                    case "Messages":
                        serializable = (Serializable) backupSmsAdapter.getmDataSetSelected();
                        break;
                    case "Contacts":
                        serializable = (Serializable) contactBackupAdapter.getmDataSetSelected();
                        break;
                    case "Call Logs":
                        serializable = (Serializable) callsBackupAdapter.getmDataSetSelected();
                        break;
                }

                // The name embeds the current millisecond time, so a time of 1700000000000 gives
                // "data_ds1700000000000ds_f.bin".
                viewModel.writeTemp(serializable,"data_ds"+new Date().getTime()+"ds_f.bin").observe(this,model -> {
                    if(model.getCode() == 200){
                        progressBarHandler.dismiss();
                        bundle = new Bundle();
                        // The flag is read again from the arguments; it holds the same value as
                        // the flag field.
                        bundle.putInt("flag", getArguments().getInt("flag"));
                        bundle.putInt("count", itemCount);
                        bundle.putString("key", key);
                        // The view model returns the written file's path as the data of a 200
                        // result.
                        bundle.putString("FLAG_TEMP_FILE_PATH", model.getData().toString());
                        menuChangeActivity.getFragmentStack().push(BackupCreateFragment.class,bundle);

                    }else{
                        Toast.makeText(menuChangeActivity, getString(R.string.failed_to_create_backup), Toast.LENGTH_SHORT).show();
                    }

                });

                break;
            case R.id.imgFilter:
                // The sort sheet gets isSortedByDate under "issortedbydate" and reports back
                // through onDateClick or onNameClick.
                bottomSheetFragment = new FilterSheetFragment(this);
                bundle = new Bundle();
                bundle.putBoolean("issortedbydate", isSortedByDate);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());

                break;
            case R.id.imgFilterCalls:
                bottomSheetFragment = new CallsFilterSheetFragment(this);
                bundle = new Bundle();
                // The call filter sheet reads the current filters under "111" and answers through
                // onFilterClick or onClearClick.
                bundle.putSerializable("111", modelFilters);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());

                break;
        }
    }

    @Override
    public void showSnackBar(String s) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onComplete() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public <T> void onClickContact(T homeMenu) {

    }

    @Override
    public <T> void onClickSms(T homeMenu) {

    }

    @Override
    public <T> void onClickCall(T homeMenu) {

    }

    /**
     * Sets no arguments, so the caller must add a "flag" bundle before the fragment is attached;
     * onActivityCreated reads it.
     */
    public static SmsBackupFragment newInstance() {

        return new SmsBackupFragment();
    }

    @Override
    public void onDateClick() {
        // Contacts ignore sorting; messages and calls re-sort their adapter by "date" and mark the
        // date option as current.
        switch (flag) {

            case 1:
                isSortedByDate = true;
                if (backupSmsAdapter != null) backupSmsAdapter.sortAndNotify("date");
                break;
            case 2:
                break;
            case 3:
                isSortedByDate = true;
                if (callsBackupAdapter != null) callsBackupAdapter.sortAndNotify("date");
                break;
        }


    }

    @Override
    public void onNameClick() {
        // Mirrors onDateClick with "name", clearing isSortedByDate so the sheet next opens on the
        // name option.
        switch (flag) {

            case 1:
                isSortedByDate = false;
                if (backupSmsAdapter != null) backupSmsAdapter.sortAndNotify("name");
                break;
            case 2:
                break;
            case 3:
                isSortedByDate = false;
                if (callsBackupAdapter != null) callsBackupAdapter.sortAndNotify("name");
                break;
        }


    }

    @Override
    public void UpdateCount(int count) {
        /**
         * fetch count
         */
        itemCount  = count;
        // Keeps itemCount in step with the text, so the count sent to BackupCreateFragment is the
        // last one shown.
        setCount(count + "\n" + key);
    }

    @Override
    public void onFilterClick(ArrayList<ModelFilter> modelFilters) {
        isSortedByDate = true;
        binding.filterHint.setVisibility(View.VISIBLE);
        // Each selected filter's position goes to getCalls: 0 incoming, 1 outgoing, 2 missed, as
        // built in onActivityCreated. Each result replaces the adapter, so the list shows
        // whichever result arrives last.
        for (int i = 0; i < modelFilters.size(); i++) {
            if (modelFilters.get(i).isSelected()) {
                viewModel.getCalls(i).observe(getViewLifecycleOwner(), model -> {
                    onComplete();
                    if (model.getCode() == 200) {
                        // Neither the count text nor listDataCallsMain changes here, so export
                        // still sends every call.
                        listDataCalls = new ArrayList<>((List<CallLogInfo>) model.getData());

                        callsBackupAdapter = new CallsBackupAdapter(menuChangeActivity, listDataCalls, this);
                        binding.menuRecycler.setAdapter(callsBackupAdapter);
                    }

                });
            }

        }

    }

    @Override
    public void onClearClick(ArrayList<ModelFilter> modelFilters) {
        isSortedByDate = true;
        binding.filterHint.setVisibility(View.GONE);
        // Storing the passed filters means the next filter sheet opens with them.
        this.modelFilters = modelFilters;

        // Reloads with the same argument, 3, as the first load, restoring the full list in the
        // adapter.
        viewModel.getCalls(3).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                listDataCalls = new ArrayList<>((List<CallLogInfo>) model.getData());

                callsBackupAdapter = new CallsBackupAdapter(menuChangeActivity, listDataCalls, this);
                binding.menuRecycler.setAdapter(callsBackupAdapter);
            }

        });
    }
}
