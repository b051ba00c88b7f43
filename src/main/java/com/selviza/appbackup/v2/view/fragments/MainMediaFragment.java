/*
 * Builds the cloud media home screen inside a MediaDocActivity: a three-column category grid, a
 * files-and-storage summary, and a list of recent cloud files, each fed by LiveData from the view
 * model and observed on the view lifecycle. The plan request runs first and the profile request
 * starts only inside its observer, because the storage bar divides by the plan's allocated space.
 * The recent-files request runs alongside them. Taps come back through listener callbacks: a
 * category opens ListMediaFragment with the plan, and a recent file opens an option sheet whose
 * chosen action arrives in onSheetAction with the item's adapter position. Busy indicators are
 * passed to the host activity.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.MainMediaFragmentBinding;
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
import com.selviza.appbackup.v2.view.viewModel.MediaMainViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.util.ArrayList;
import java.util.List;

/**
 * First screen of the cloud media area: the six file categories, the storage used of the plan,
 * and the ten latest cloud files. Needs a signed-in subscriber (MainFragment opens it only then).
 */
public class MainMediaFragment extends BaseFragment<MediaMainViewModel, MainMediaFragmentBinding>
        implements MediaMainViewModel.MediaMainListener, MediaCategoryAdapter.CategoryListener,
        RecentCloudFilesAdapter.BackupCloudListener, MediaOptionSheetFragment.AppBackupBottomSheetListener {
    /**
     * Set by the cast in onAttach, so attaching to any other activity throws ClassCastException;
     * it supplies context, fragment navigation and the busy indicator.
     */
    private MediaDocActivity mMainActivity;
    /**
     * Starts as the stored account and is replaced by the fresh profile once that request returns
     * 200; the recent-files request still gets the stored copy.
     */
    private MyAccountModel myAccountModel;
    /**
     * Null until the plan request succeeds, so a category tapped before then passes null as
     * FLAG_PLAN_DATA.
     */
    private MyPlan myPlan;
    /**
     * Assigned only when recent files arrive non-empty; onSheetAction reads its list, which is
     * safe because the sheet opens only from one of its items.
     */
    private RecentCloudFilesAdapter recentCloudFilesAdapter;

    public static MainMediaFragment newInstance() {
        return new MainMediaFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (MediaDocActivity) context;
    }

    @Override
    protected Class<MediaMainViewModel> getViewModel() {
        return MediaMainViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.main_media_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository and listener must be set before any request below, since the view model
        // uses them to report progress and fetch data.
        viewModel.repository = new AuthRepository();
        viewModel.mainListener = this;
        binding.setViewModel(viewModel);

        // Both stored models must exist: their getters are called directly, so a missing entry
        // ends in a NullPointerException.
        myAccountModel = SharedPrefHelper.getInstance(mMainActivity).getModel("account_data", MyAccountModel.class);
        OrderSubscriptionInputModel purchase = SharedPrefHelper.getInstance(mMainActivity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        binding.txtSubTitle.setText(myAccountModel.getDisplayName());

        binding.menuRecycler.setLayoutManager(new GridLayoutManager(mMainActivity, 3));
        // The category grid is built once here and never refreshed by the requests below.
        binding.menuRecycler.setAdapter(new MediaCategoryAdapter(mMainActivity, viewModel.getData(0, 0, 0), this));
        binding.menuRecent.setLayoutManager(new LinearLayoutManager(mMainActivity));

        // The plan gives the allocated MB, the profile the files and bytes used so far
        viewModel.getPlan(purchase.getProductId()).observe(getViewLifecycleOwner(), planModel -> {
            // Hides the activity's busy indicator on every response, failed ones included.
            onComplete();
            // A failed plan leaves the count and space fields as laid out and skips the profile
            // request entirely.
            if (planModel.getCode() != 200 || planModel.getData() == null) return;
            myPlan = (MyPlan) planModel.getData();
            // Nested so that myPlan is already set when the division below runs.
            viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), model -> {
                onComplete();
                if (model.getCode() == 200) {
                    myAccountModel = (MyAccountModel) model.getData();
                    binding.txtCount.setText(myAccountModel.getFileCount() + " " + getString(R.string.files));
                    // Example: 250.0 MB used of a 1000 MB plan shows "250.0 / 1000 MB" and sets
                    // the bar to (int) (0.25 * 100) = 25.
                    double used = BackupFragment.getFileInMb(myAccountModel.getStorageOccupied());
                    binding.txtSpace.setText(used + " / " + myPlan.getAllocated_space() + " MB");
                    binding.progress.setProgress((int) (used / myPlan.getAllocated_space() * 100));
                }
            });
        });

        // The response code is not checked here; only whether the data holds a non-empty list
        // decides which view is shown.
        viewModel.getMyRecentFiles(myAccountModel).observe(getViewLifecycleOwner(), model -> {
            onComplete();
            List<BackupCloudModel> files = (List<BackupCloudModel>) model.getData();
            if (files != null && files.size() > 0) {
                binding.menuRecent.setVisibility(View.VISIBLE);
                binding.nodata.setVisibility(View.GONE);
                // A new adapter is made on each emission, so the sheet positions always index the
                // latest list.
                recentCloudFilesAdapter = new RecentCloudFilesAdapter(mMainActivity, files, this, 0);
                binding.menuRecent.setAdapter(recentCloudFilesAdapter);
            } else {
                binding.menuRecent.setVisibility(View.GONE);
                binding.nodata.setVisibility(View.VISIBLE);
            }
        });

        binding.fab.setOnClickListener(view -> {
            UploadNewSheetFragment uploadNewSheetFragment = new UploadNewSheetFragment(mMainActivity);
            uploadNewSheetFragment.show(mMainActivity.getSupportFragmentManager(), uploadNewSheetFragment.getTag());
        });
        binding.imageViewClose.setOnClickListener(view -> mMainActivity.finish());
    }

    @Override
    public void onClick(View view) {
        // Only the search field is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.etSearch:
                mMainActivity.addFragment(SearchFragment.newInstance());
                break;
        }
    }

    @Override
    public <T> void onClickCall(T t) {
        Bundle bundle = new Bundle();
        // The category adapter passes a CategoryModel; any other type throws ClassCastException
        // here.
        bundle.putSerializable("data", (CategoryModel) t);
        bundle.putSerializable("FLAG_PLAN_DATA", myPlan);
        ListMediaFragment fragment = new ListMediaFragment();
        fragment.setArguments(bundle);
        mMainActivity.addFragment(fragment);
    }

    @Override
    public <T> void onClickCallCloudItem(T t, int position) {
        // The sheet gets this listener and the position, so its chosen action can be mapped back
        // to the same item in onSheetAction.
        MediaOptionSheetFragment bottomSheet = new MediaOptionSheetFragment(this, position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("111", (BackupCloudModel) t);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(mMainActivity.getSupportFragmentManager(), bottomSheet.getTag());
    }

    /**
     * 12 view, 7 delete, 13 download and 6 share, as in ListMediaFragment.
     */
    @Override
    public <T> void onSheetAction(int action, int position) {
        // Position indexes the adapter's current list, as handed to the sheet when it opened.
        List<BackupCloudModel> files = recentCloudFilesAdapter.getmDataSet();
        BackupCloudModel file = files.get(position);
        switch (action) {
            case 12: {
                // The viewer gets the URLs of the files of the tapped one's type, images or videos
                String type = file.getType().equalsIgnoreCase("image") ? "image" : "video";
                ArrayList<String> list = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < files.size(); i++) {
                    // The index is taken before the tapped file is added, so it is that file's
                    // slot in the filtered list. Example: [image A, video B, image C] with C
                    // tapped (position 2) gives list [A, C] and index 1.
                    if (i == position) index = list.size();
                    if (files.get(i).getType().equalsIgnoreCase(type)) list.add(files.get(i).getURL());
                }
                Intent intent = new Intent(mMainActivity, ImageViewerActivity.class);
                intent.putStringArrayListExtra("list", list);
                intent.putExtra("type", type);
                intent.putExtra("position", index);
                startActivity(intent);
                break;
            }
            case 7:
                viewModel.deleteFile(file).observe(getViewLifecycleOwner(), model -> {
                    // A 200 code picks the success title and message, anything else the error
                    // pair; only the outcome is shown.
                    boolean deleted = model.getCode().equals(200);
                    new AestheticDialog.Builder(mMainActivity, DialogStyle.TOASTER, deleted ? DialogType.SUCCESS : DialogType.ERROR)
                            .setTitle(getString(deleted ? R.string.success : R.string.error))
                            .setMessage(getString(deleted ? R.string.file_deleted_from_cloud : R.string.some_thing_went_wrong))
                            .show();
                });
                break;
            case 13:
                // The download runs asynchronously, so the "started" dialog appears at once, not
                // when the file is saved.
                new DownloadFileFromURL().execute(file.getURL());
                new AestheticDialog.Builder(mMainActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                        .setTitle(getString(R.string.downloading1))
                        .setMessage(getString(R.string.file_downloading_started))
                        .show();
                break;
            case 6:
                // Shows the busy indicator until the link callback, which hides it whether or not
                // the link was built.
                mMainActivity.onStarted();
                // Wraps the file URL in a short Firebase Dynamic Link; binding the listener to the
                // activity drops it once the activity stops.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(file.getURL()))
                        .setDomainUriPrefix("https://share-links.example/")
                        .buildShortDynamicLink()
                        .addOnCompleteListener(mMainActivity, task -> {
                            mMainActivity.onComplete();
                            // On failure the indicator is hidden and nothing else is shown.
                            if (task.isSuccessful()) {
                                Intent txtIntent = new Intent(Intent.ACTION_SEND);
                                txtIntent.putExtra(Intent.EXTRA_TEXT, "Shared with App Backup Restore App. Link :  " + task.getResult().getShortLink().toString());
                                txtIntent.setType("text/plain");
                                startActivity(txtIntent);
                            }
                        });
                break;
        }
    }

    @Override
    public void onStarted() {
        // Progress from the view model goes to the host activity's indicator.
        mMainActivity.onStarted();
    }

    @Override
    public void onComplete() {
        mMainActivity.onComplete();
    }

    /**
     * Messages from the view model are dropped on this screen.
     */
    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showSnackBar(String msg) {
    }
}
