/*
 * Shows a search box over the user's cloud backup files and lets them act on the matches. On setup
 * the fragment asks for storage write access on Android 6 and later. It focuses the box with the
 * keyboard, reads login and purchase flags and the saved account from shared preferences, and
 * requests the profile through the view model. Tapping the search icon runs a query whose result
 * list replaces the adapter on each search. Tapping a row opens an option sheet whose action comes
 * back to onSheetAction, which downloads, opens, deletes or shares the item at that position in
 * the adapter's current list.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.SearchFragmentBinding;
import com.selviza.appbackup.v2.adapters.MediaCategoryAdapter;
import com.selviza.appbackup.v2.adapters.RecentCloudFilesAdapter;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.DownloadFileFromURL;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.ImageViewerActivity;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.selviza.appbackup.v2.view.dialogs.MediaOptionSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.UploadNewSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.SearchViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchFragment extends BaseFragment<SearchViewModel, SearchFragmentBinding> implements UploadNewSheetFragment.onBottomSheetListener, MediaCategoryAdapter.CategoryListener, FragmentManager.OnBackStackChangedListener, SearchViewModel.SearchListener, NativeAdListener, RecentCloudFilesAdapter.BackupCloudListener, MediaOptionSheetFragment.AppBackupBottomSheetListener {

    /**
     * Set in onAttach and used as the context for preferences, dialogs, intents and fragment
     * navigation; the cast there throws ClassCastException if the host is any other activity.
     */
    private MediaDocActivity mMainActivity;
    /**
     * Both read from shared preferences in onActivityCreated, defaulting to false when the key is
     * absent.
     */
    private boolean isLoggedIn, isPremiumIn;
    private OrderSubscriptionInputModel orderSubscriptionInputModel;
    private MyPlan myPlan;
    /**
     * Stays null unless the user is logged in, and is later replaced by the data returned from the
     * profile request.
     */
    private MyAccountModel myAccountModel;
    private Long myStorage = 0L;
    /**
     * Null until a search returns a non-empty list; the option sheet actions and shareLink index
     * into its data set, so they rely on a search having filled it.
     */
    private RecentCloudFilesAdapter recentCloudFilesAdapter;
    private BackupCloudModel backupCloudModel;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    private static final int REQUEST_CODE_CONTACTS = 132;
    private static final int REQUEST_CODE_SMS = 133;
    private static final int REQUEST_CODE_CALLS = 134;
    /**
     * Sent with the storage permission request so a result for it can be matched.
     */
    private static final int REQUEST_CODE_STORAGE = 135;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MediaDocActivity) context;
    }

    @Override
    protected Class<SearchViewModel> getViewModel() {
        return SearchViewModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.repository = new AuthRepository();
        binding.setViewModel(viewModel);
        viewModel.mainListener = this;

        // Runtime permissions exist only from API 23, so older devices skip the check and rely on
        // install-time grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mMainActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        },
                        REQUEST_CODE_STORAGE
                );
        }

        // Focusing the field first lets showSoftInput attach the keyboard to it; SHOW_IMPLICIT is
        // only a hint and the system may decline it.
        binding.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) mMainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);

        orderSubscriptionInputModel = (OrderSubscriptionInputModel) SharedPrefHelper.getInstance(mMainActivity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        isLoggedIn = SharedPrefHelper.getInstance(mMainActivity).getBoolean("logged_in", false);
        isPremiumIn = SharedPrefHelper.getInstance(mMainActivity).getBoolean("subscribed", false);

        // Paired with the removal in onDestroyView so the listener does not outlive this
        // fragment's view.
        getParentFragmentManager().addOnBackStackChangedListener(this);

        // When not logged in the account stays null and is passed as is to the profile request
        // below.
        if (isLoggedIn) {
            myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(mMainActivity).getModel(
                    "account_data", MyAccountModel.class);
            binding.txtSubTitle.setText(myAccountModel.getDisplayName());
        }


        // The observer is bound to the view lifecycle, so a result arriving after the view is
        // destroyed is not delivered.
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), outputModel -> {
            onComplete();
            myAccountModel = (MyAccountModel) outputModel.getData();
        });

        binding.menuRecent.setLayoutManager(new LinearLayoutManager(mMainActivity));
    }

    @Override
    public void onDestroyView() {
        getParentFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    /**
     * Each call registers a new observer and, on a non-empty result, builds a fresh adapter, so
     * positions used by later sheet actions refer to the latest result list.
     */
    private void searchText(String query) {
        viewModel.getMyRecentFiles(myAccountModel, query).observe(getViewLifecycleOwner(), outputModel -> {
            onComplete();

            // A null payload and an empty list both show the no-data view and hide the list.
            if ((List<BackupCloudModel>) outputModel.getData() != null) {
                if (((List<BackupCloudModel>) outputModel.getData()).size() > 0) {
                    binding.menuRecent.setVisibility(View.VISIBLE);
                    binding.nodata.setVisibility(View.GONE);
                    recentCloudFilesAdapter = new RecentCloudFilesAdapter(mMainActivity, (List<BackupCloudModel>) outputModel.getData(), this, 0);
                    binding.menuRecent.setAdapter(recentCloudFilesAdapter);

                } else {
                    binding.menuRecent.setVisibility(View.GONE);
                    binding.nodata.setVisibility(View.VISIBLE);
                }
            } else {
                binding.menuRecent.setVisibility(View.GONE);
                binding.nodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Formats a byte count with two decimals using US symbols, so the separator is always a dot.
     * Below 1 MiB it divides by 1024, so 512000 gives "500.00 Kb". Below 1 GiB it divides by
     * 1048576, so 5242880 gives "5.00 MB". From 1 GiB up it returns an empty string, and a null
     * size throws NullPointerException when unboxed in the first comparison.
     */
    public static String getStringSizeLengthFile(Long size) {

        float sizeKb = 1024.0f;
        float sizeMo = sizeKb * sizeKb;

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("0.00", otherSymbols);

        if (size < sizeMo) {
            return df.format(size / sizeKb) + " Kb";
        }
        if (size < (sizeMo * 1024)) {
            return df.format(size / sizeMo) + " MB";
        }

        return "";
    }

    @Override
    public <T> void onAction(T t, T s, T e, T entity) {

    }

    @Override
    public <T> void onClickCall(T t) {
        // The generic argument is cast to CategoryModel, so any other type throws
        // ClassCastException; the category and the plan field travel to ListMediaFragment as
        // serializable arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (CategoryModel) t);
        bundle.putSerializable("FLAG_PLAN_DATA", myPlan);
        ListMediaFragment fragment = new ListMediaFragment();
        fragment.setArguments(bundle);
        mMainActivity.addFragment(fragment);
    }

    @Override
    public void onBackStackChanged() {
        // Only reads the parent manager's fragment list; any exception is printed rather than
        // propagated.
        try {
            getParentFragmentManager().getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 6);
                mMainActivity.getFragmentStack().push(LoginFragment.class, bundle);
                break;
            case R.id.premium:
                mMainActivity.getFragmentStack().push(PlansFragment.class, null);
                break;
            case R.id.imgSearch:
                // Matching against an empty string stops only a blank box; a query of spaces still
                // goes to the search.
                if (binding.etSearch.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(mMainActivity, getString(R.string.please_enter_query), Toast.LENGTH_SHORT).show();
                } else {
                    searchText(binding.etSearch.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showSnackBar(String message) {
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.search_fragment;
    }

    @Override
    public <T> void onClickCallCloudItem(T t, int position) {
        // The clicked model is stored in a field and also passed to the sheet under the key "111",
        // while the position goes to the sheet's constructor and comes back in onSheetAction.
        MediaOptionSheetFragment uploadNewSheetFragment = new MediaOptionSheetFragment(this, position);
        Bundle bundle = new Bundle();
        backupCloudModel = (BackupCloudModel) t;
        bundle.putSerializable("111", (BackupCloudModel) t);
        uploadNewSheetFragment.setArguments(bundle);
        uploadNewSheetFragment.show(mMainActivity.getSupportFragmentManager(), uploadNewSheetFragment.getTag());
    }

    /**
     * Builds a short dynamic link for the item's URL and opens the system share chooser with it.
     * Progress is shown through the activity before the request and hidden on both success and
     * failure. A failed request ends with no message, and the listener is scoped to the activity.
     */
    private void shareLink(int position) {
        mMainActivity.onStarted();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).getURL()))
                .setDomainUriPrefix("https://share-links.example/")
                .buildShortDynamicLink()
                .addOnCompleteListener(mMainActivity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        mMainActivity.onComplete();
                        if (task.isSuccessful()) {

                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();

                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            // Sent as text/plain so any app that accepts plain text can receive
                            // the link.
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Shared with App Backup Restore App. Link :  " + shortLink.toString());
                            sharingIntent.setType("text/plain");
                            startActivity(sharingIntent);

                        }
                    }
                });
    }

    @Override
    public void onMediaDownloaded(Ad ad) {


    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public <T> void onSheetAction(int action, int position) {
        // Codes come from the option sheet: 13 download, 12 open, 7 delete and 6 share. Any other
        // value falls through and does nothing.
        switch (action) {
            case 13: // download
                // The download starts in the background, and the success toaster appears at once,
                // not when the file finishes.
                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL();
                downloadFileFromURL.execute(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).getURL());
                new AestheticDialog.Builder(mMainActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                        .setTitle(getString(R.string.downloading))
                        .setMessage(getString(R.string.file_downloading_started))
                        .show();
                break;
            case 12: // open

                ArrayList<String> list = new ArrayList<>();
                String photo = "image";
                String video = "video";
                // Any item whose type is not "image" takes the video branch, so the viewer
                // receives the video list.
                String type = video;
                if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).getType().equalsIgnoreCase(photo)) {
                    type = photo;

                    // Collects the URLs of every item of the tapped item's type, keeping their
                    // order in the adapter list, for the viewer to page through.
                    for (int a = 0; a < recentCloudFilesAdapter.getmDataSet().size(); a++) {
                        if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(a)).getType().equalsIgnoreCase(photo))
                            list.add(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(a)).getURL());
                    }

                } else {
                    for (int a = 0; a < recentCloudFilesAdapter.getmDataSet().size(); a++) {
                        if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(a)).getType().equalsIgnoreCase(video))
                            list.add(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(a)).getURL());
                    }
                }

                // Converts the adapter position into an index within the filtered list by counting
                // same-type items before it. For types [image, video, image, image] and position
                // 3, items 0 and 2 are images, giving 2, which is where item 3 sits in the list of
                // three image URLs.
                int filteredPosition = 0;
                for (int b = 0; b < position; b++) {
                    if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(b)).getType().equalsIgnoreCase(type))
                        filteredPosition++;
                }

                Intent videoIntent = new Intent(mMainActivity, ImageViewerActivity.class);
                videoIntent.putStringArrayListExtra("list", list);
                videoIntent.putExtra("type", type);
                videoIntent.putExtra("position", filteredPosition);
                startActivity(videoIntent);

                break;
            case 7: // delete
                // The server response code decides the dialog: 200 shows success with the deleted
                // message, and anything else shows the generic error.
                viewModel.deleteFile((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).observe(getViewLifecycleOwner(), model -> {
                    boolean deleted = model.getCode().equals(200);
                    new AestheticDialog.Builder(mMainActivity, DialogStyle.TOASTER, deleted ? DialogType.SUCCESS : DialogType.ERROR)
                            .setTitle(getString(deleted ? R.string.success : R.string.error))
                            .setMessage(getString(deleted ? R.string.file_deleted_from_cloud : R.string.some_thing_went_wrong))
                            .show();
                });
                break;

            case 6: // share
                shareLink(position);
                break;
        }
    }
}
