/*
 * Shows a searchable list of backed-up APK files and lets the user act on them one at a time or in
 * bulk. On setup the fragment registers itself as the view model's listener and loads the list
 * through search(), which replaces the adapter whenever the view model reports code 200. Typing
 * filters the adapter, and checkbox changes show or hide the menu bar. Tapping a row stores it in
 * restreModel and opens a restore bottom sheet, whose action codes come back to
 * onRestoreSheetAction and act on that stored model, so a row must be tapped before any sheet
 * action. Bulk delete removes the adapter's selected files and then reloads the list.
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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.SearchApkFragmentBinding;
import com.selviza.appbackup.v2.adapters.SearchApkAdapter;
import com.selviza.appbackup.v2.ads.BannerAdClass;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.models.BackupAppModel;
import com.selviza.appbackup.v2.models.RestoreAppModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.APKHandling;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.AppRestoreSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.SearchApkViewModel;
import com.selviza.appbackup.v2.view.viewModel.SettingsViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchApkFragment extends BaseFragment<SearchApkViewModel, SearchApkFragmentBinding>
        implements SearchApkViewModel.SearchApkModelListener,
        AppRestoreSheetFragment.AppRestoreBottomSheetListener,
        AppBackupSuccessSheetFragment.AppBackupSuccessBottomSheetListener,
        SearchApkAdapter.AppRestoreAdapterListener {

    /**
     * Rebuilt by every successful load in search() and null until the first 200 response, which is
     * why the text watcher checks it before filtering.
     */
    private SearchApkAdapter adapterRestore;
    /**
     * Host activity captured in onAttach; the cast throws ClassCastException if the fragment is
     * attached to any other activity type. It serves as the context for dialogs, the adapter and
     * the fragment manager.
     */
    private MenuChangeActivity menuChangeActivity;
    private Bundle bundle;
    private BackupAppModel model;
    /**
     * The row last tapped, set in onClickCallRestore and read by every branch of
     * onRestoreSheetAction.
     */
    private RestoreAppModel restreModel;
    private SettingsViewModel mViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        menuChangeActivity = (MenuChangeActivity) context;
    }

    public static SearchApkFragment newInstance() {
        return new SearchApkFragment();
    }

    @Override
    protected Class<SearchApkViewModel> getViewModel() {
        return SearchApkViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.search_apk_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository, listener and activity are assigned before binding and before search(),
        // so the view model has them when getRestoreData runs and its callbacks such as onStarted
        // reach this fragment.
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        viewModel.menuChangeActivity = menuChangeActivity;
        binding.setViewModel(viewModel);
        // Progress stays hidden until loading starts, and the menu bar stays hidden until a row is
        // checked.
        binding.progressBar.setVisibility(View.GONE);
        binding.llMenuBar.setVisibility(View.GONE);
        binding.appRecycler.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        binding.appRecycler.setNestedScrollingEnabled(false);
        SharedPrefHelper preferences = SharedPrefHelper.getInstance(getActivity());
        // Ad SDKs start only when the "subscribed" preference is false or absent, since it
        // defaults to false. The banner is created inside the init callback, so it targets
        // bannerContainer only after initialisation finishes.
        if (!preferences.getBoolean("subscribed", false)) {
            AudienceNetworkAds.initialize(getActivity());
            AppLovinSdk.getInstance(menuChangeActivity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(menuChangeActivity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    BannerAdClass bannerAdClass = new BannerAdClass(menuChangeActivity, binding.bannerContainer);

                }
            });
        }
        search();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters with the whole current text; edits made before the first load
                // have no adapter and are ignored.
                if (adapterRestore != null) {
                    adapterRestore.getFilter().filter(s.toString());
                }
            }
        });
        binding.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every row through the adapter. Unchecking clears the selection
                // and hides the menu bar here directly.
                if (isChecked) {
                    adapterRestore.selectAll();
                } else {
                    adapterRestore.resetSelected();
                    binding.llMenuBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each call asks the view model for a LiveData and observes it with the view lifecycle owner,
     * so the observer stops when the view is destroyed. Progress is hidden on every result, but
     * the adapter is replaced only for code 200; any other code leaves the previous list, or an
     * empty recycler, on screen. Called at setup and after each deletion.
     */
    private void search() {
        viewModel.getRestoreData(menuChangeActivity).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            if (model.getCode() == 200) {
                adapterRestore = new SearchApkAdapter(menuChangeActivity, model.getData(), this);
                binding.appRecycler.setAdapter(adapterRestore);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStarted() {
        // Paired with onComplete, which search() calls on each result to hide both views again.
        binding.creating.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFileUpdate(String file) {

    }

    @Override
    public void onClick(View v) {
        // Only the delete button and the title are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.btnDelete:
                AlertDialog.Builder builder = new AlertDialog.Builder(menuChangeActivity);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setMessage(getString(R.string.are_you_sure_delete));
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Runs only after OK: it deletes the current selection, then reloads so
                        // removed files leave the list. Cancel just closes the dialog.
                        deleteApkFiles(adapterRestore.getSelected());
                        search();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setCancelable(true);
                builder.show();
                break;
            case R.id.txtTitle:
                // Pops the host's fragment stack, returning to the previous screen.
                menuChangeActivity.getFragmentStack().pop();
                break;
        }
    }

    @Override
    public void onComplete() {
        binding.progressBar.setVisibility(View.GONE);
        binding.creating.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showSnackBar(String msg) {
    }

    @Override
    public <T> void onSuccessSheetAction(int action) {

    }

    /**
     * Codes 2, 6, 4, 7 and 5 run info, share, install, delete and email on restreModel; other
     * codes do nothing, and type is ignored. Example: tap a row, then pick 7, and that row's file
     * is deleted, a success toaster or an error toast appears, and search() always reloads the
     * list.
     */
    @Override
    public <T> void onRestoreSheetAction(int action, int type) {
        // action codes sent by the restore bottom sheet
        switch (action) {
            case 2: // info
                showInfo(restreModel);
                break;
            case 6: // share
                shareApk(restreModel);
                break;
            case 4: // install
                // Hands the backup file at the model's path to APKHandling.restoreApp.
                APKHandling.restoreApp(menuChangeActivity, new File(restreModel.getPath()));
                break;
            case 7: // delete
                File file = new File(restreModel.getPath());
                // File.delete returns false when the file cannot be removed, including when it is
                // already gone, and that case shows the error toast.
                if (file.delete()) {
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                            .setTitle(getString(R.string.success))
                            .setMessage(getString(R.string.file_deleted)).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
                }
                search();
                break;
            case 5: // email
                File file1 = new File(restreModel.getPath());
                // The subject is the fixed text "APK Backup", not the app's own name.
                sendEmail(file1, "APK Backup");
                break;
        }
    }

    private void showInstalledAppDetails(String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        startActivity(intent);
    }

    private void launchApp() {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(model.getPackgae_name());
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.getPackgae_name())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + model.getPackgae_name())));
            }
        }
    }

    private void uninstallApp() {
        Uri packageUri = Uri.fromParts("package", model.getPackgae_name(), null);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        startActivity(uninstallIntent);
    }

    /**
     * On Android N and later the file goes out as a FileProvider content URI, because file URIs
     * passed to other apps throw FileUriExposedException there; older versions use a plain file
     * URI and add an extra line to the body. The recipient array holds one empty address, leaving
     * the user to fill it in. Any Throwable, such as a path outside the provider's configured
     * roots, is caught and shown as a toast with the error text.
     */
    public void sendEmail(File apk_file, String file_name) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.selviza.appbackup.provider", apk_file);
                String link = "Backup of " + file_name + " from backup restore app for android";
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                intent.putExtra(Intent.EXTRA_SUBJECT, file_name);
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, "Sending email..."));
            } else {
                Uri uri = Uri.fromFile(apk_file);
                String link = "Backup of " + file_name + " from backup restore app for android.\n\n" +
                        "Download app from following link\n" +
                        "https://play.google.com/store/apps/details?id=com.selviza.appbackup ";
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                intent.putExtra(Intent.EXTRA_SUBJECT, file_name);
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, "Sending email..."));
            }
        } catch (Throwable t) {
            Toast.makeText(getActivity(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Name, absolute path and creation date are read from the file on disk, while the size comes
     * from the model's app_memory, formatted by Formatter.formatFileSize for the current locale. A
     * missing file reports lastModified 0, so its date shows the epoch.
     */
    public void showInfo(RestoreAppModel model) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        File file = new File(model.getPath());
        builder.setTitle(file.getName());
        builder.setIcon(model.getIcon());
        Date lastModDate = new Date(file.lastModified());
        // The pattern gives day, abbreviated month name, year and 24-hour time; the locale is
        // fixed to English so month names do not follow the device language.
        SimpleDateFormat DateFor = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH);
        String stringFilesize = Formatter.formatFileSize(menuChangeActivity, model.getApp_memory());
        String message =
                "App Name : " + file.getName() + "\n\n\n" +
                        "App path : " + file.getAbsolutePath() + "\n\n\n" +
                        "App Size : " + stringFilesize + "\n\n\n" +
                        "Create Date : " + DateFor.format(lastModDate).toString();
        builder.setMessage(message);
        // The empty handler is enough, because the dialog closes itself when a button is pressed.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
            }
        });
        builder.show();
    }

    /**
     * On N and later the receiver gets temporary read access to the content URI through
     * FLAG_GRANT_READ_URI_PERMISSION; older versions send a file URI instead. The intent is
     * started directly, without a chooser.
     */
    public void shareApk(RestoreAppModel model) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            getActivity(),
                            "com.selviza.appbackup.provider", new File(model.getPath())));
            i.setType("*/*");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(model.getPath())));
            intent.setType("*/*");
            startActivity(intent);
        }
    }

    /**
     * Paths that no longer exist are skipped and count as deleted; only a failed delete of an
     * existing file clears allDeleted. Example: with three selected, one already gone and two
     * removed, the success sheet opens with type 2. If one delete fails, the others stay deleted
     * and the error toast shows. An empty list also gives the success sheet. The selection is
     * reset either way.
     */
    private void deleteApkFiles(List<RestoreAppModel> appModel) {
        boolean allDeleted = true;
        for (RestoreAppModel model : appModel) {
            File file = new File(model.getPath());
            if (file.exists()) {
                if (!file.delete()) {
                    allDeleted = false;
                }
            }
        }
        if (allDeleted) {
            AppBackupSuccessSheetFragment bottomSheetFragment = new AppBackupSuccessSheetFragment(this, 2);
            bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());
        } else {
            Toast.makeText(getActivity(), getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
        }
        adapterRestore.resetSelected();
    }

    @Override
    public <T> void onClickCallRestore(T user, int position) {
        // Kept so later sheet actions apply to this row; the cast assumes the adapter passes a
        // RestoreAppModel.
        restreModel = (RestoreAppModel) user;
        AppRestoreSheetFragment bottomSheetFragment = new AppRestoreSheetFragment(this, position);
        bundle = new Bundle();
        // The model reaches the sheet under key "111", which requires RestoreAppModel to be
        // Serializable.
        bundle.putSerializable("111", restreModel);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    @Override
    public <T> void onCheckedChangeRestore(T model) {
        boolean check = false;
        for (int i = 0; i < adapterRestore.getmDataSet().size(); i++) {
            if (adapterRestore.getmDataSet().get(i).isChecked())
                check = true;
        }
        if (check) {
            binding.llMenuBar.setVisibility(View.VISIBLE);
        } else {
            binding.llMenuBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppSuccess() {
        // Called by the view model on success; it opens the success sheet with type 1, while bulk
        // deletion uses type 2.
        AppBackupSuccessSheetFragment bottomSheetFragment = new AppBackupSuccessSheetFragment(this, 1);
        bottomSheetFragment.show(menuChangeActivity.getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
