/*
 * Shows one kind of backed-up data (messages, contacts or call logs, picked by the integer "flag"
 * argument) in a searchable list, and exports it to PDF, Excel, or a VCard or Txt file through
 * ExportBackupViewModel. onActivityCreated reads the flag, copies the "PREF_BACKUP_DATA" list from
 * the arguments, builds the matching adapter, and wires search, sort and call-type filter sheets
 * back into that adapter. Each export handler observes LiveData from the view model and opens a
 * success sheet when the result code is 200. The view model reports progress through onStarted and
 * onComplete, which toggle the progress bar. Banner ads load only when the "subscribed" preference
 * is false.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.FragmentExportBackupBinding;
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
import com.selviza.appbackup.v2.view.dialogs.ExportSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.FilterSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.ExportBackupViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements the adapter, view-model and bottom-sheet listener interfaces itself, so every
 * adapter, sheet and the view model built here call back into this instance; several of those
 * callbacks are left empty.
 */
public class ExportBackupFragment extends BaseFragment<ExportBackupViewModel, FragmentExportBackupBinding>
        implements ContactBackupAdapter.ContactBackupAdapterListener, SmsBackupAdapter.SmsBackupAdapterListener,
        CallsBackupAdapter.CallBackupAdapterListener, ExportBackupViewModel.ExportBackupListener,
        FilterSheetFragment.BottomSheetListener, CallsFilterSheetFragment.CallsBottomSheetListener,
        ExportSuccessSheetFragment.ExportSuccessBottomSheetListener {

    /**
     * Working lists for the three data kinds; onActivityCreated fills only the one matching flag,
     * and the other two stay null.
     */
    List<Contact> listDataContact;
    List<SmsBackupModel> listDataSms;
    List<CallLogInfo> listDataCalls;
    /**
     * Snapshot of the full call list, taken before any type filter is applied; call exports read
     * this list, so a filter changes what is displayed but not what is exported.
     */
    List<CallLogInfo> listDataCallsMain;
    private ContactBackupAdapter contactBackupAdapter;
    private SmsBackupAdapter backupSmsAdapter;
    private CallsBackupAdapter callsBackupAdapter;
    /**
     * Data-kind label used in the title and count text; it stays empty when flag matches no case.
     */
    String key = "";
    private BottomSheetDialogFragment bottomSheetFragment;
    private Bundle bundle;

    private MenuChangeActivity menuChangeActivity;
    ProgressBarHandler progressBarHandler;
    /**
     * Last sort order chosen in the sort sheet; it is passed back to FilterSheetFragment so the
     * sheet opens on the current choice.
     */
    private boolean isSortedByDate = true;
    /**
     * Call-type filter options, created only for flag 3; their order (incoming, outgoing, missed)
     * gives the index that onFilterClick passes to getCalls.
     */
    ArrayList<ModelFilter> modelFilters;
    int flag = 0;
    /**
     * Size of the list currently shown; set when a list loads and again on UpdateCount.
     */
    int itemCount = 0;

    public static ExportBackupFragment newInstance() {
        return new ExportBackupFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MenuChangeActivity, or this cast throws ClassCastException; the
        // reference is used for adapters, sheets, ads and navigation.
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_export_backup;
    }

    @Override
    protected Class<ExportBackupViewModel> getViewModel() {
        return ExportBackupViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener, activity and repository are set on the view model before any export or
        // call query runs, because those calls report back through them.
        viewModel.listener = this;
        progressBarHandler = new ProgressBarHandler(menuChangeActivity);
        viewModel.menuChangeActivity = menuChangeActivity;
        viewModel.repository = new AuthRepository();
        binding.setViewModel(viewModel);
        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        binding.menuRecycler.setNestedScrollingEnabled(true);

        // getArguments() must be non-null; a missing "flag" reads as 0, which matches no case
        // below, so key stays empty and no adapter is set.
        flag = getArguments().getInt("flag");

        // Button labels join the dialog_export string with a format name, for example that string
        // followed by " Excel".
        String str_sms_to_excel = getResources().getString(R.string.dialog_export) + " " + "Excel";
        String str_sms_to_vcard = getResources().getString(R.string.dialog_export) + " " + "VCard";

        String voice_call_logs = getResources().getString(R.string.dialog_export) + " " + "Txt";

        String str_sms_to_pdf = getResources().getString(R.string.dialog_export) + " " + "PDF";


        binding.txtExcel.setText(str_sms_to_excel);
        binding.txtPdf.setText(str_sms_to_pdf);


        // flag: 1 = messages, 2 = contacts, 3 = call logs, 4 = apps
        switch (flag) {
            case 1:
                // Messages and call logs share the Txt label because their third export writes a
                // text file; contacts write a VCard instead.
                binding.txtVCard.setText(voice_call_logs);
                key = "Messages";
                backupSms();
                break;
            case 2:
                binding.txtVCard.setText(str_sms_to_vcard);
                key = "Contacts";
                getContacts();
                break;
            case 3:
                binding.txtVCard.setText(voice_call_logs);
                key = "Call Logs";
                callsBackup();

                // The call-type filter icon is shown only for call logs, which are the only data
                // kind with modelFilters.
                binding.imgFilterCalls.setVisibility(View.VISIBLE);

                modelFilters = new ArrayList<>();
                modelFilters.add(new ModelFilter("Incoming Calls", false, 0));
                modelFilters.add(new ModelFilter("Outgoing Calls", false, 0));
                modelFilters.add(new ModelFilter("Missed Calls", false, 0));

                break;
            // Apps only sets the label; no adapter, search, sort or export branch handles flag 4,
            // and the third button keeps its layout text.
            case 4:

                key = "Apps";
                break;
        }
        // Title is the label followed by the export word, for example "Contacts" plus the
        // dialog_export string.
        binding.txtTitle.setText(key + " " + getString(R.string.dialog_export));


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search text goes to the Filter of the adapter that matches flag; the null checks
                // cover a flag that built no adapter.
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

        // Ads are skipped for subscribed users; the preference defaults to false, so ads load when
        // it was never saved.
        if (!SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false)) {
            showandLoadAds();
        }


    }

    private void callsBackup() {
        // Copies the serialized argument into a new ArrayList that the adapter works on; the
        // argument must be a Collection of CallLogInfo.
        listDataCalls = new ArrayList<>((Collection<? extends CallLogInfo>) getArguments().getSerializable("PREF_BACKUP_DATA"));
        if (listDataCalls == null) listDataCalls = new ArrayList<>();
        itemCount = listDataCalls.size();
        // Count text puts the size and the label on two lines, so 12 calls give "12\nCall Logs".
        setCount(listDataCalls.size() + "\n" + key);

        // Taken before the adapter is built, so later filter results that replace listDataCalls
        // leave this copy intact.
        listDataCallsMain = new ArrayList<>();
        listDataCallsMain.addAll(listDataCalls);

        callsBackupAdapter = new CallsBackupAdapter(menuChangeActivity, listDataCalls, this);
        binding.menuRecycler.setAdapter(callsBackupAdapter);
    }

    private void backupSms() {
        // Same pattern as callsBackup, for SmsBackupModel items.
        listDataSms = new ArrayList<>((Collection<? extends SmsBackupModel>) getArguments().getSerializable("PREF_BACKUP_DATA"));
        if (listDataSms == null) listDataSms = new ArrayList<>();
        itemCount = listDataSms.size();
        setCount(listDataSms.size() + "\n" + key);
        backupSmsAdapter = new SmsBackupAdapter(menuChangeActivity, listDataSms, this);
        binding.menuRecycler.setAdapter(backupSmsAdapter);
    }

    @Override
    public void setCount(String count) {
        // The count view becomes visible on the first call, and each later call only updates its
        // text.
        binding.txtCount.setText(count);
        binding.txtCount.setVisibility(View.VISIBLE);
    }

    private void getContacts() {
        // Same pattern as callsBackup, for Contact items.
        listDataContact = new ArrayList<>((Collection<? extends Contact>) getArguments().getSerializable("PREF_BACKUP_DATA"));
        if (listDataContact == null) listDataContact = new ArrayList<>();
        itemCount = listDataContact.size();
        setCount(listDataContact.size() + "\n" + key);
        contactBackupAdapter = new ContactBackupAdapter(menuChangeActivity, listDataContact, this);
        binding.menuRecycler.setAdapter(contactBackupAdapter);
    }

    private void showandLoadAds() {


        // Initializes the Audience Network SDK with the host activity before the AppLovin setup
        // below.
        AudienceNetworkAds.initialize(getActivity());


        // The mediation provider is set to MAX before initializeSdk, and the banner is built only
        // inside the initialization callback.
        AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {


            // Runs once AppLovin reports initialization; the BannerAdClass instance gets the
            // activity and the banner container, and no reference to it is kept.
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                //Show and load Ad
                BannerAdClass bannerAdClass = new BannerAdClass(menuChangeActivity, binding.bannerContainer);
            }
        });


    }


    @Override
    public void onStarted() {
        // Paired with onComplete, which hides the same progress bar.
        binding.progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Item clicks from the three adapters are accepted but do nothing on this screen.
     */
    @Override
    public <T> void onClickContact(T objects) {

    }

    @Override
    public <T> void onClickSms(T objects) {

    }

    @Override
    public <T> void onClickCall(T objects) {
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.imgFilterCalls:
                // Each open creates a fresh sheet and Bundle, passing the current modelFilters
                // under key "111"; the sheet reports back through onFilterClick or onClearClick.
                bottomSheetFragment = new CallsFilterSheetFragment(this);
                bundle = new Bundle();
                bundle.putSerializable("111", modelFilters);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());
                break;
            case R.id.txtVCard:
                exportIntoVcardOrTxt();
                break;
            case R.id.txtExcel:
                exportIntoExcel();
                break;
            case R.id.txtPdf:
                exportIntoPdf();
                break;
            case R.id.imgFilter:
                // The sort sheet receives the current sort order and reports back through
                // onDateClick or onNameClick.
                bottomSheetFragment = new FilterSheetFragment(this);
                bundle = new Bundle();
                bundle.putBoolean("issortedbydate", isSortedByDate);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());
                break;
            case R.id.txtTitle:
                // The title doubles as a back action that pops this fragment off the activity's
                // stack.
                menuChangeActivity.getFragmentStack().pop();
                break;
        }
    }

    private void exportIntoPdf() {
        switch (flag) {
            case 1:
                // Each click calls the view model again and observes the returned LiveData, with
                // the fragment as lifecycle owner; any code other than 200 shows nothing.
                viewModel.writeSmsToPDF(listDataSms).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        // The success sheet gets this fragment as listener, the value 2 and the
                        // result data as a string.
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
            case 2:
                viewModel.writeContactToPDF(listDataContact).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });

                break;
            case 3:
                // Call exports read listDataCallsMain, the unfiltered snapshot, not the list
                // currently displayed.
                viewModel.writeCallsIntoPDF(listDataCallsMain).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
        }

    }


    private void exportIntoExcel() {
        switch (flag) {
            case 1:
                viewModel.writeSmsToExcel(listDataSms).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
            case 2:
                // Contacts use writeToExcel, while messages and calls use their own Excel writers.
                viewModel.writeToExcel(listDataContact).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });

                break;
            case 3:
                // Reads the unfiltered snapshot, as in the PDF export.
                viewModel.writeCallsIntoExcel(listDataCallsMain).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
        }
    }

    private void exportIntoVcardOrTxt() {
        switch (flag) {
            case 1:
                viewModel.writeSmsToTxt(listDataSms).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
            case 2:
                // For contacts the third export builds a VCard rather than a text file.
                viewModel.createVcard(listDataContact).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });

                break;
            case 3:
                // Reads the unfiltered snapshot, as in the other call exports.
                viewModel.writeCallsIntoTxt(listDataCallsMain).observe(this, model -> {
                    if (model.getCode().equals(200)) {
                        ExportSuccessSheetFragment exportSuccessSheetFragment = new ExportSuccessSheetFragment(this,
                                2, model.getData().toString());
                        exportSuccessSheetFragment.show(menuChangeActivity.getSupportFragmentManager(),
                                exportSuccessSheetFragment.getTag());
                    }
                });
                break;
        }
    }

    @Override
    public void onComplete() {
        // Also called directly from the getCalls observers, so the bar is hidden even when no
        // onStarted arrives.
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Messages sent by the view model through showToast and showSnackBar are dropped on this
     * screen.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSnackBar(String msg) {

    }

    @Override
    public void onDateClick() {
        // Sorting applies only to messages and calls; for contacts the choice changes neither the
        // adapter nor isSortedByDate.
        switch (flag) {
            case 1:
                isSortedByDate = true;
                if (backupSmsAdapter != null) backupSmsAdapter.sortAndNotify("date");
                break;
            case 3:
                isSortedByDate = true;
                if (callsBackupAdapter != null) callsBackupAdapter.sortAndNotify("date");
                break;
        }
    }

    @Override
    public void onNameClick() {
        switch (flag) {
            case 1:
                // Stored so the sort sheet opens on "name" next time.
                isSortedByDate = false;
                if (backupSmsAdapter != null) backupSmsAdapter.sortAndNotify("name");
                break;
            case 3:
                isSortedByDate = false;
                if (callsBackupAdapter != null) callsBackupAdapter.sortAndNotify("name");
                break;
        }
    }

    @Override
    public void UpdateCount(int count) {
        // Listener callback that replaces the count, so 5 gives "5\nMessages" for messages.
        this.itemCount = count;
        setCount(count + "\n" + key);
    }

    @Override
    public void onFilterClick(ArrayList<ModelFilter> modelFilters) {
        // The parameter shadows the field, so the chosen filters are not stored, and the next open
        // of the filter sheet passes the earlier modelFilters.
        isSortedByDate = true;
        binding.filterHint.setVisibility(View.VISIBLE);
        // Index i is the filter's position in the list; each selected entry starts its own
        // getCalls query.
        for (int i = 0; i < modelFilters.size(); i++) {
            if (modelFilters.get(i).isSelected()) {
                // Observed on the fragment view's lifecycle.
                viewModel.getCalls(i).observe(getViewLifecycleOwner(), model -> {
                    // Progress is hidden before the code check, so it also clears on a failed
                    // query.
                    onComplete();
                    if (model.getCode() == 200) {
                        // Each response replaces listDataCalls and sets a new adapter, so with
                        // several filters selected the list shows whichever response arrives last.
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
        // Unlike onFilterClick, this stores the returned list, so the next sheet opens with the
        // cleared selections.
        this.modelFilters = modelFilters;
        // Queries with 3, one past the last filter index, and shows its result in a new adapter.
        viewModel.getCalls(3).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                listDataCalls = new ArrayList<>((List<CallLogInfo>) model.getData());
                callsBackupAdapter = new CallsBackupAdapter(menuChangeActivity, listDataCalls, this);
                binding.menuRecycler.setAdapter(callsBackupAdapter);
            }
        });
    }

    @Override
    public <T> void onSuccessSheetAction(int flag) {

    }
}
