/*
 * Shows the device's installed apps and its saved APK backup files in one list, and a two-position
 * toggle switches between them. User actions lead to backup, install, share, email, delete,
 * uninstall, app-details and launch operations. The view model returns LiveData for each list, and
 * every response with code 200 replaces the adapter held in adapter or adapterRestore. flagRestore
 * records which list is showing, and the search box, select-all box and action buttons act on that
 * list. Tapping a row stores it in model or restreModel and opens a bottom sheet, which reports
 * the chosen action back through onSheetAction or onRestoreSheetAction. Every activity launch goes
 * through the static helper at the end of the class.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ApplicationsFragmentBinding;
import com.selviza.appbackup.v2.adapters.AppsAdapter;
import com.selviza.appbackup.v2.adapters.RestoreAppsAdapter;
import com.selviza.appbackup.v2.ads.BannerAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.models.BackupAppModel;
import com.selviza.appbackup.v2.models.RestoreAppModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.APKHandling;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.AppRestoreSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;
import com.safedk.android.utils.Logger;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplicationsFragment extends BaseFragment<ApplicationsViewModel, ApplicationsFragmentBinding> implements RestoreAppsAdapter.AppRestoreAdapterListener, AppsAdapter.AppAdapterListener, ApplicationsViewModel.ApplicationViewModelListener, AppBackupSheetFragment.AppBackupBottomSheetListener, AppRestoreSheetFragment.AppRestoreBottomSheetListener, AppBackupSuccessSheetFragment.AppBackupSuccessBottomSheetListener {

    /**
     * False while the installed-app list is showing and true while the backup-file list is
     * showing; the search watcher and the select-all listener choose an adapter by this flag.
     */
    boolean flagRestore;
    /**
     * Installed-app row that was tapped last. onSheetAction and the uninstall, details and launch
     * helpers read it, so a backup-sheet action is only meaningful after onClickCall has set it.
     */
    private BackupAppModel model;
    /**
     * Backup-file row that was tapped last; every restore-sheet action works on its path.
     */
    private RestoreAppModel restreModel;
    private MenuChangeActivity menuChangeActivity;
    private SettingsViewModel mViewModel;
    /**
     * Replaced with a fresh Bundle on each row tap; the tapped model is stored under the key "111"
     * for the bottom sheet to read.
     */
    private Bundle bundle;

    /**
     * Adapters stay null until their list's first response with code 200, and each later response
     * replaces them with new instances.
     */
    private AppsAdapter adapter;
    private RestoreAppsAdapter adapterRestore;

    public static ApplicationsFragment newInstance() {
        return new ApplicationsFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.applications_fragment;
    }

    @Override
    protected Class<ApplicationsViewModel> getViewModel() {
        return ApplicationsViewModel.class;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is wired before binding.setViewModel, so handlers bound in the layout
        // already find the repository, listener and activity set.
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        viewModel.menuChangeActivity = menuChangeActivity;
        binding.setViewModel(viewModel);

        // Starting state: spinner hidden, selection bar hidden, toggle on position 0 (installed
        // apps) and delete button hidden until restore mode.
        binding.progressBar.setVisibility(View.GONE);
        binding.llMenuBar.setVisibility(View.GONE);
        binding.appRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        binding.appRecycler.setNestedScrollingEnabled(false);
        binding.switchToggle.setCheckedPosition(0);
        binding.btnDelete.setVisibility(View.GONE);
        // The "subscribed" preference defaults to false. The ad SDKs are only initialized for
        // users who are not subscribed.
        boolean check = SharedPrefHelper.getInstance(getActivity()).getBoolean("subscribed", false);
        if (!check)
            {
                AudienceNetworkAds.initialize(getActivity());
                AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                        // The banner is built inside the SDK's initialization callback, so it is
                        // created only after setup finishes, and it goes into bannerContainer.
                        new BannerAdClass(getActivity(), binding.bannerContainer);
                    }
                });
            }

        // The observer is tied to the fragment's view lifecycle. onComplete hides
        // the spinner for any response code, but only code 200 installs a new adapter.
        viewModel.getData(menuChangeActivity).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                adapter = new AppsAdapter(menuChangeActivity, (List) model.getData(), this);
                binding.appRecycler.setAdapter(adapter);
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters whichever adapter matches the current mode; the null checks skip
                // filtering while that list's data has not arrived yet.
                if (!flagRestore) {
                    if (adapter != null)
                        adapter.getFilter().filter(s.toString());
                } else if (adapterRestore != null)
                    adapterRestore.getFilter().filter(s.toString());

            }
        });

        binding.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box selects every row of the current list. Unchecking clears the
                // selection and hides the selection bar, because no rows are left selected.
                if (!flagRestore)
                    if (b) {
                        adapter.selectAll();
                    } else {
                        adapter.resetSelected();
                        binding.llMenuBar.setVisibility(View.GONE);
                    }
                else {
                    if (b) {
                        adapterRestore.selectAll();
                    } else {
                        adapterRestore.resetSelected();
                        binding.llMenuBar.setVisibility(View.GONE);
                    }
                }

            }
        });

        binding.switchToggle.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                // Position 0 is installed apps and any other position is backup files. Each switch
                // swaps the delete and backup buttons, sets flagRestore and requests fresh data
                // with a new observer.
                if (position == 0) {
                    binding.btnDelete.setVisibility(View.GONE);
                    binding.btnBackup.setVisibility(View.VISIBLE);
                    flagRestore = false;
                    viewModel.getData(menuChangeActivity).observe(getViewLifecycleOwner(), model -> {
                        onComplete();
                        if (model.getCode() == 200) {
                            adapter = new AppsAdapter(menuChangeActivity, (List) model.getData(), ApplicationsFragment.this);
                            binding.appRecycler.setAdapter(adapter);
                        }
                    });
                } else {
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    binding.btnBackup.setVisibility(View.GONE);
                    flagRestore = true;
                    viewModel.getRestoreData(menuChangeActivity).observe(getViewLifecycleOwner(), model -> {
                        onComplete();
                        if (model.getCode() == 200) {
                            adapterRestore = new RestoreAppsAdapter(menuChangeActivity, (List) model.getData(), ApplicationsFragment.this);
                            binding.appRecycler.setAdapter(adapterRestore);

                        }
                    });

                }


            }

        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forces backup-file mode and requests that list again; the delete paths call it so removed
     * files drop out of the list.
     */
    public void reloadFileApps() {
        binding.btnDelete.setVisibility(View.VISIBLE);
        binding.btnBackup.setVisibility(View.GONE);
        flagRestore = true;
        viewModel.getRestoreData(menuChangeActivity).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                adapterRestore = new RestoreAppsAdapter(menuChangeActivity, (List) model.getData(), ApplicationsFragment.this);
                binding.appRecycler.setAdapter(adapterRestore);
            }
        });
    }

    @Override
    public void onStarted() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The title pops this screen off the activity's fragment stack. Backup runs only when at
        // least one app is selected. Delete first asks the user to confirm.
        switch (view.getId()) {
            case R.id.txtTitle:
                menuChangeActivity.getFragmentStack().pop();
                break;
            case R.id.btnBackup:
                if (adapter.getSelected().size() > 0)
                    viewModel.backupApp(adapter.getSelected());
                break;
            case R.id.btnDelete:
                AlertDialog.Builder dialog = new AlertDialog.Builder(menuChangeActivity);
                dialog.setTitle(android.R.string.dialog_alert_title);
                dialog.setMessage(getString(R.string.are_you_sure_delete));
                dialog.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The selection is read when OK is pressed, not when the dialog
                                // opens, so files selected or unselected while the dialog is up
                                // are what count.
                                if (adapterRestore.getSelected().size() > 0) {
                                    deleteApkFiles(adapterRestore.getSelected());

                                }
                            }
                        });
                dialog.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                dialog.setCancelable(true);
                dialog.show();
                break;
        }
    }

    @Override
    public void onComplete() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showSnackBar(String message) {

    }

    @Override
    public <T> void onClickCall(T item, int position) {
        // The list adapter passes BackupAppModel items here; any other type would fail this cast.
        model = (BackupAppModel) item;
        AppBackupSheetFragment bottomSheetFragment = new AppBackupSheetFragment(ApplicationsFragment.this, position);
        bundle = new Bundle();
        bundle.putSerializable("111", model);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());

    }

    @Override
    public <T> void onCheckedChange(T item) {
        boolean isChecked = false;
        // Scans the whole data set without stopping early, and the bar shows if at least one row
        // is checked. Example: with three rows and only the second checked, isChecked ends true
        // and the bar stays visible.
        for (int i = 0; i < adapter.getmDataSet().size(); i++) {
            if (((BackupAppModel) adapter.getmDataSet().get(i)).isChecked()) {
                isChecked = true;
            }

        }
        if (isChecked)
            binding.llMenuBar.setVisibility(View.VISIBLE);
        else
            binding.llMenuBar.setVisibility(View.GONE);
    }

    @Override
    public <T> void onClickCallRestore(T item, int position) {
        restreModel = (RestoreAppModel) item;
        AppRestoreSheetFragment bottomSheetRestoreFragment = new AppRestoreSheetFragment(ApplicationsFragment.this, position);
        bundle = new Bundle();
        bundle.putSerializable("111", restreModel);
        bottomSheetRestoreFragment.setArguments(bundle);
        bottomSheetRestoreFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetRestoreFragment.getTag());

    }

    @Override
    public <T> void onCheckedChangeRestore(T item) {
        boolean isChecked = false;
        // Same check as onCheckedChange, run on the backup-file adapter's rows.
        for (int i = 0; i < adapterRestore.getmDataSet().size(); i++) {
            if (((RestoreAppModel) adapterRestore.getmDataSet().get(i)).isChecked()) {
                isChecked = true;
            }

        }
        if (isChecked)
            binding.llMenuBar.setVisibility(View.VISIBLE);
        else
            binding.llMenuBar.setVisibility(View.GONE);
    }

    @Override
    public <T> void onSheetAction(int position, int ok) {
        // Position codes from the backup sheet: 0 backs up only the tapped app, wrapped as a
        // one-element list so it uses the same backupApp call as the multi-select button; 1
        // uninstalls; 2 opens system app details; 3 launches. Other values do nothing.
        switch (position) {
            case 0: {
                List<BackupAppModel> list = new ArrayList<>();
                list.add(model);
                viewModel.backupApp(list);
                break;
            }
            case 1: {
                uninstallApp();
                break;
            }
            case 2: {
                showInstalledAppDetails(model.getPackgae_name());
                break;

            }
            case 3: {
                launchApp();

            }
        }
    }

    @Override
    public <T> void onSuccessSheetAction(int position) {

    }

    @Override
    public <T> void onRestoreSheetAction(int position, int ok) {
        // Position codes from the restore sheet: 2 shows file info, 4 installs the APK through
        // APKHandling, 5 emails it, 6 shares it and 7 deletes it. Other values do nothing.
        switch (position) {
            case 2: {
                showInfo(restreModel);
                break;
            }
            case 4: {
                File file = new File(restreModel.getPath());
                APKHandling.restoreApp(menuChangeActivity, file);
                break;
            }
            case 5: {
                sendEmail(new File(restreModel.getPath()), "APK Backup");
                break;
            }
            case 6: {
                shareApk(restreModel);
                break;
            }
            case 7: {

                File file = new File(restreModel.getPath());
                // File.delete returns false instead of throwing when it fails, so the result picks
                // a success dialog or an error toast. The list is reloaded in both cases.
                if (file.delete())
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                            .setTitle(getString(R.string.success_app))
                            .setMessage(getString(R.string.file_deleted))
                            .show();
                else
                    Toast.makeText(menuChangeActivity, getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
                reloadFileApps();
                break;
            }
        }

    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS opens the system settings page for the package named in
     * the "package:" URI.
     */
    private void showInstalledAppDetails(String packagename) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + packagename);
        intent.setData(uri);
        safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, intent);
    }

    private void launchApp() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not installed. In that case the store listing is opened instead.
        Intent mIntent = getActivity().getPackageManager().getLaunchIntentForPackage(model.getPackgae_name());
        if (mIntent != null) {
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, mIntent);
        } else {
            try {
                // The market scheme goes to a store app. If no app handles that scheme,
                // startActivity throws ActivityNotFoundException, and the web address is opened
                // instead.
                safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.getPackgae_name())));
            } catch (ActivityNotFoundException anfe) {
                safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + model.getPackgae_name())));
            }

        }
    }

    private void uninstallApp() {
        // ACTION_DELETE with a package URI asks the system to uninstall that app, and the user
        // still confirms in the system dialog.
        Uri packageUri = Uri.fromParts("package", model.getPackgae_name(), null);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_DELETE, packageUri);
        safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, uninstallIntent);
    }

    ///////////////////////____FOR RESTORE___/////////////////////////
    public void sendEmail(File file, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(getActivity(),
                        "com.selviza.appbackup.provider",
                        file);
                String subject = fileName;
                String message = "Backup of " + fileName + " from backup restore app for android";
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setType("*/*");
                // A single empty recipient leaves the address field for the user to fill in the
                // mail app.
                String to[] = {""};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                // the mail subject
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                if (fileUri != null)
                    emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, Intent.createChooser(emailIntent, "Sending email..."));

            } else {
                String subject = fileName;
                // Before API 24 a plain file URI can be shared, so no provider or grant is needed
                // on this path.
                Uri fileUri = Uri.fromFile(file);

                String message = "Backup of " + fileName + " from backup restore app for android.\n\nDownload app from following link\nhttps://play.google.com/store/apps/details?id=com.selviza.appbackup ";
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setType("*/*");
                String to[] = {""};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                // the mail subject
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                if (fileUri != null)
                    emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, Intent.createChooser(emailIntent, "Sending email..."));
            }
        } catch (Throwable t) {
            // Every Throwable lands here, including an IllegalArgumentException from getUriForFile
            // when the file lies outside the provider's configured paths. The exception text is
            // appended to the failure message.
            Toast.makeText(getActivity(), getString(R.string.request_failed) + t.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void showInfo(RestoreAppModel model) {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        dialog.setCancelable(true);
        // The dialog title and "App Name" line both show the APK file's name, not an app label.
        final File f = new File(model.getPath());
        dialog.setTitle(f.getName());

        dialog.setIcon(model.getIcon());

        // lastModified returns 0 for a missing file, so a deleted file shows the epoch date in the
        // device time zone.
        Date date = new Date(f.lastModified());
        // Locale.ENGLISH keeps the abbreviated month name in English whatever the device language
        // is. The pattern gives day, month abbreviation, four-digit year and 24-hour time,
        // separated by slashes and colons.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH);
        String dateFormatted = sdf.format(date);
        // Turns the stored byte count into a short human-readable size with a unit, formatted for
        // the activity's locale.
        String appSize = Formatter.formatFileSize(menuChangeActivity, model.getApp_memory());

        String sb = "App Name : " +
                f.getName() +
                "\n\n" +
                "\n" +
                "App path : " +
                f.getAbsolutePath() +
                "\n\n" +
                "\n" +
                "App Size : " +
                appSize +
                "\n\n" +
                "\n" +
                "Create Date : " +
                dateFormatted;

        final String shine = sb.toString();

        dialog.setMessage(shine);

        // The builder's buttons dismiss the dialog on their own, so the empty handler is enough to
        // close it.
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        dialog.show();

    }

    public void shareApk(RestoreAppModel model) {
        // Same API 24 split as sendEmail. Here FLAG_GRANT_READ_URI_PERMISSION lets the receiving
        // app open the content URI, and the intent goes out without a chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                    "com.selviza.appbackup.provider", new File(model.getPath())));
            share.setType("*/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, share);

        } else {

            Intent share = new Intent(Intent.ACTION_SEND);

            share.putExtra(Intent.EXTRA_STREAM,
                    Uri.fromFile(new File(model.getPath())));

            share.setType("*/*");

            safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment.this, share);

        }
    }

    /**
     * Deletes each selected file that still exists and skips missing paths. It then shows the
     * success sheet if every deletion worked, clears the selection and reloads the list, in that order.
     */
    private void deleteApkFiles(List<RestoreAppModel> list) {
        boolean allDeleted = true;
        for (RestoreAppModel model : list) {

            File file = new File(model.getPath());
            // A path that no longer exists is skipped and counts as deleted. Example: three files
            // selected, one already gone and two deleted, so allDeleted stays true and the success
            // sheet appears.
            if (file.exists()) {
                if (!file.delete())
                    allDeleted = false;
            }
        }
        if (allDeleted) {
            // Code 2 tells the success sheet the action was a deletion; onAppSuccess passes 1 for
            // a backup.
            AppBackupSuccessSheetFragment bottomSheetRestoreFragment = new AppBackupSuccessSheetFragment(ApplicationsFragment.this, 2);
            bottomSheetRestoreFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetRestoreFragment.getTag());
        } else {
            Toast.makeText(menuChangeActivity, getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
        }
        // Clears the old adapter's selection before reloadFileApps replaces it with a new adapter
        // built from the files left on disk.
        adapterRestore.resetSelected();
        reloadFileApps();
    }

    @Override
    public void onAppSuccess() {
        adapter.resetSelected();
        AppBackupSuccessSheetFragment bottomSheetRestoreFragment = new AppBackupSuccessSheetFragment(ApplicationsFragment.this, 1);
        bottomSheetRestoreFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetRestoreFragment.getTag());
    }

    /**
     * Every activity launch in this class goes through this helper. It logs a fixed message,
     * ignores a null intent, and otherwise starts the activity from the given fragment. It does
     * not catch ActivityNotFoundException, so launchApp's fallback gets the exception.
     */
    public static void safedk_ApplicationsFragment_startActivity_196f103138e5337cf271b4773f519f60(ApplicationsFragment applicationsFragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selviza/appbackup/v2/view/fragments/ApplicationsFragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently rather than passed to startActivity.
        if (intent == null) return;
        applicationsFragment.startActivity(intent);
    }
}
