/*
 * Shows the cloud-stored files of one category inside MediaDocActivity, together with that
 * account's storage usage and a switch between list and grid layouts. onActivityCreated reads the
 * category and plan from the fragment arguments and maps the category id to a type string and a
 * title. It then observes two view-model streams: the profile, which fills the counts and the
 * usage bar, and the recent files, which fill the RecyclerView. Tapping an item opens
 * MediaOptionSheetFragment, whose chosen action comes back through onSheetAction to delete, share,
 * download or view the file. onStarted shows the loading dialog and onComplete hides it; the
 * recent-files observer calls onComplete itself.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.FragmentListMediaBinding;
import com.selviza.appbackup.v2.adapters.RecentCloudFilesAdapter;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.repository.ProgressBarHandler;
import com.selviza.appbackup.v2.utils.DownloadFileFromURL;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.ImageViewerActivity;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.selviza.appbackup.v2.view.dialogs.MediaOptionSheetFragment;
import com.selviza.appbackup.v2.view.viewModel.ListMediaViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.util.ArrayList;
import java.util.List;

public class ListMediaFragment extends BaseFragment<ListMediaViewModel, FragmentListMediaBinding>
        implements ListMediaViewModel.MediaListListener, RecentCloudFilesAdapter.BackupCloudListener, MediaOptionSheetFragment.AppBackupBottomSheetListener {
    /**
     * Set in onAttach and used as the context for dialogs, layout managers and the fragment
     * manager; shareLink also calls its onStarted and onComplete.
     */
    private MediaDocActivity menuChangeActivity;
    String key = "";
    private String type = "";
    /**
     * 0 means a vertical list and 1 means a three-column grid; the category switch and
     * setVisibilityOfGrid change it.
     */
    int listType = 1;
    /**
     * The recent-files observer replaces this list wholesale, and setAdapter builds each new
     * adapter over it.
     */
    List<BackupCloudModel> backupCloudModels = new ArrayList<>();
    private RecentCloudFilesAdapter recentCloudFilesAdapter;
    CategoryModel categoryModel;
    private MyAccountModel myAccountModel;
    private ACProgressFlower dialog;
    private boolean isLoggedIn;
    private boolean isPremiumIn;
    MyPlan myPlan;
    private Long myStorage;
    /**
     * Plan allocation minus occupied space, computed in the profile observer.
     */
    private double remainingSpaceInMB = 0;
    ProgressBarHandler progressBarHandler;
    /**
     * The item last tapped, which is also put into the option sheet's arguments.
     */
    private BackupCloudModel backupCloudModel;
    private BottomSheetDialogFragment bottomSheetFragment;

    public ListMediaFragment() {
        // Required empty public constructor
    }

    public static ListMediaFragment newInstance() {
        return new ListMediaFragment();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MediaDocActivity, or this cast throws ClassCastException.
        this.menuChangeActivity = (MediaDocActivity) context;
    }

    @Override
    protected Class<ListMediaViewModel> getViewModel() {
        return ListMediaViewModel.class;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is registered before any view-model call below, so callbacks from those
        // calls can reach this fragment.
        viewModel.listener = this;
        this.dialog = new ACProgressFlower.Builder(menuChangeActivity)
                .direction(100)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading))
                .fadeColor(Color.DKGRAY).build();
        // Both flags default to false when nothing has been stored under their keys.
        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        isPremiumIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("subscribed", false);
        progressBarHandler = new ProgressBarHandler(menuChangeActivity);
        // The arguments must exist and hold a CategoryModel under "data" and a MyPlan under
        // "FLAG_PLAN_DATA"; otherwise this line or the plan read in the profile observer fails.
        categoryModel = (CategoryModel) getArguments().getSerializable("data");
        myPlan = (MyPlan) getArguments().getSerializable("FLAG_PLAN_DATA");
        AuthRepository authRepository = new AuthRepository();
        viewModel.repository = authRepository;
        binding.setViewModel(viewModel);
        // When the user is not logged in, myAccountModel stays null, and that null is what both
        // view-model calls below receive.
        if (isLoggedIn) {
            myAccountModel = SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
        }

        // This runs before the switch assigns listType, so it sees the initial value 1 and
        // installs a grid; the layout is set again once data arrives.
        if (listType == 0) {
            binding.menuRecent.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
        } else {
            binding.menuRecent.setLayoutManager(new GridLayoutManager(menuChangeActivity, 3));
        }


        // Ids 1 to 6 are handled; any other id leaves type as "" and the title unchanged, and the
        // recent-files request is made with that empty type.
        switch (categoryModel.getId()) {
            case 1:
                type = "image";
                binding.txtTitle.setText(R.string.my_photos);
                listType = 0;
                break;
            case 2:
                type = "video";
                binding.txtTitle.setText(R.string.my_videos);
                listType = 1;
                break;
            case 3:
                type = "audio";
                binding.txtTitle.setText(R.string.my_audio);
                listType = 1;
                break;
            case 4:
                type = "document";
                binding.txtTitle.setText(R.string.my_document);
                listType = 1;
                break;
            case 5:
                type = "apk";
                binding.txtTitle.setText(R.string.my_apps);
                listType = 1;
                break;
            case 6:
                type = "other";
                binding.txtTitle.setText(R.string.other_files);
                listType = 1;
                break;
        }

        // Each emission replaces myAccountModel with the returned data and recomputes the usage
        // text, bar and colours.
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), model -> {
            myAccountModel = (MyAccountModel) model.getData();
            myStorage = myPlan.getAllocated_space();
            setFileCount(myAccountModel);
            Long totalOccupied = myAccountModel.getStorageOccupied();
            // This line runs after setFileCount, so it replaces the per-category text with total
            // usage against the plan.
            binding.txtSpace.setText(BackupFragment.getFileInMb(totalOccupied) + " / " + myStorage + " MB");
            double availableSpace = BackupFragment.getFileInMb(totalOccupied);
            // Worked example: if getFileInMb gives 800 and myStorage is 1000, space is 80.0, the
            // bar is set to 80 and remainingSpaceInMB becomes 200.
            Double space = availableSpace / myStorage * 100;
            remainingSpaceInMB = myStorage - BackupFragment.getFileInMb(totalOccupied);
            binding.progress.setProgress(space.intValue());
            // setProgressTintList exists only from API 21, so older devices keep the default
            // colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Above 70 and below 90 turns orange, above 90 turns red; 70 or below, and exactly
                // 90, leave the current tint.
                if (space > 70 && space < 90) {
                    binding.progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
                    binding.txtSpace.setTextColor(getResources().getColor(R.color.orange));
                } else if (space > 90) {
                    binding.progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    binding.txtSpace.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });

        viewModel.getMyRecentFiles(myAccountModel, type).observe(getViewLifecycleOwner(), model -> {
            // The loading dialog is dismissed first, whatever the result holds.
            onComplete();
            if (model.getData() != null) {
                backupCloudModels = (List<BackupCloudModel>) model.getData();
                if (((List<BackupCloudModel>) model.getData()).size() > 0) {
                    binding.menuRecent.setVisibility(View.VISIBLE);
                    binding.nodata.setVisibility(View.GONE);
                    // setAdapter uses the listType from the switch, then setVisibilityOfGrid flips
                    // it: photos (0) end in the grid, other categories (1) end in the list.
                    setAdapter();
                    setVisibilityOfGrid();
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
     * Writes the chosen category's file count and occupied space; the space text is replaced right
     * after by the caller.
     */
    private void setFileCount(MyAccountModel model) {
        switch (categoryModel.getId()) {
            case 1:
                binding.txtCount.setText(model.getImageCount() + " " + getString(R.string.files));
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getImageOccupied()) + " OF " + myStorage + " MB");
                break;
            case 2:
                binding.txtCount.setText(model.getVideoCount() + " Files");
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getVideoOccupied()) + " OF " + myStorage + " MB");
                break;
            case 3:
                binding.txtCount.setText(model.getAudioCount() + " " + getString(R.string.files));
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getAudioOccupied()) + " OF " + myStorage + " MB");
                break;
            case 4:
                binding.txtCount.setText(model.getDocCount() + " " + getString(R.string.files));
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getDocOccupied()) + " OF " + myStorage + " MB");
                break;
            case 5:
                binding.txtCount.setText(model.getApkCount() + " " + getString(R.string.files));
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getApkOccupied()) + " OF " + myStorage + " MB");
                break;
            case 6:
                binding.txtCount.setText(model.getOtherCount() + " " + getString(R.string.files));
                binding.txtSpace.setText(BackupFragment.getFileInMb(model.getOtherOccupied()) + " OF " + myStorage + " MB");
                break;
        }
    }

    @Override
    public void onStarted() {
        // The guard keeps a second call from showing the dialog while it is already visible.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void setCount(String success) {
    }

    @Override
    public void onClick(View view) {
        // Both the layout icon and the sorting label toggle the layout.
        switch (view.getId()) {
            case R.id.gridLayout:
            case R.id.txtTitleSorting:
                setVisibilityOfGrid();
                break;
        }
    }

    private void setVisibilityOfGrid() {
        // Until the first non-empty file list arrives there is no adapter, and a tap does nothing.
        if (recentCloudFilesAdapter == null) {
            return;
        }
        // After each switch the icon and label name the other mode, the one the next tap moves to.
        if (listType == 0) {
            listType = 1;
            recentCloudFilesAdapter.setListType(1);
            binding.menuRecent.setLayoutManager(new GridLayoutManager(menuChangeActivity, 3));
            binding.gridLayout.setImageResource(R.drawable.ic_vuesax_list);
            recentCloudFilesAdapter.notifyDataSetChanged();
            binding.txtTitleSorting.setText(R.string.list_view);
            // setAdapter replaces the adapter with a new one built for the new listType.
            setAdapter();
        } else {
            listType = 0;
            recentCloudFilesAdapter.setListType(0);
            binding.menuRecent.setLayoutManager(new LinearLayoutManager(menuChangeActivity));
            binding.gridLayout.setImageResource(R.drawable.ic_vuesax_grid);
            binding.txtTitleSorting.setText(R.string.grid_view);
            setAdapter();
        }
    }

    private void setAdapter() {
        // This fragment is passed as the listener, so item taps arrive in onClickCallCloudItem.
        recentCloudFilesAdapter = new RecentCloudFilesAdapter(menuChangeActivity, backupCloudModels, this, listType);
        binding.menuRecent.setAdapter(recentCloudFilesAdapter);
    }

    @Override
    public void showSnackBar(String msg) {

    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onComplete() {
        if (dialog.isShowing()) dialog.dismiss();

    }

    @Override
    public <T> void onClickCallCloudItem(T model, int position) {
        // The sheet keeps this fragment and the tapped position, and returns both through
        // onSheetAction.
        MediaOptionSheetFragment bottomSheet = new MediaOptionSheetFragment( this, position);
        Bundle bundle = new Bundle();
        backupCloudModel = (BackupCloudModel) model;
        // The tapped item travels to the sheet under the key "111".
        bundle.putSerializable("111", backupCloudModel);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(menuChangeActivity.getSupportFragmentManager(), bottomSheet.getTag());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_list_media;
    }

    @Override
    public <T> void onSheetAction(int actionType, int position) {
        // Only action codes 7 (delete), 6 (share), 13 (download) and 12 (view) are handled; any
        // other code is ignored.
        switch (actionType) {

            case 7: {
                // The dialog tells the delete's outcome once it is known.
                viewModel.deleteFile((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).observe(getViewLifecycleOwner(), model -> {
                    // Only a response code equal to 200 counts as deleted; any other code shows
                    // the error toaster.
                    boolean deleted = model.getCode().equals(200);
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, deleted ? DialogType.SUCCESS : DialogType.ERROR)
                            .setTitle(getString(deleted ? R.string.success : R.string.error))
                            .setMessage(getString(deleted ? R.string.file_deleted_from_cloud : R.string.some_thing_went_wrong))
                            .show();
                });

                break;
            }
            case 6: {
                shareLink(position);
                break;
            }
            case 13: {
                // The position indexes the adapter's current data set, the same list the sheet was
                // opened from.
                BackupCloudModel model = (BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position);
                DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL();

                // The download is started with the file's URL, and the toaster appears at once,
                // before its outcome is known.
                downloadFileFromURL.execute(model.getURL());
                new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                        .setTitle(getString(R.string.downloading1))
                        .setMessage(getString(R.string.file_downloading_started))
                        .show();
                break;
            }
            case 12: {
                ArrayList<String> listdata = new ArrayList<>();
                // The tapped item's type decides the viewer mode; anything that is not "image"
                // takes the video branch.
                boolean isImage = ((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).getType().equalsIgnoreCase("image");
                String type;
                if (isImage) {
                    type = "image";
                    // Collects the URLs of every item of the same type, in adapter order. Example:
                    // data [image A, video B, image C] with C tapped gives list [A, C], type
                    // "image" and position 2.
                    for (int i = 0; i < recentCloudFilesAdapter.getmDataSet().size(); i++) {
                        if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(i)).getType().equalsIgnoreCase("image"))
                            listdata.add(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(i)).getURL());
                    }
                } else {
                    type = "video";
                    for (int i = 0; i < recentCloudFilesAdapter.getmDataSet().size(); i++) {
                        if (((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(i)).getType().equalsIgnoreCase("video"))
                            listdata.add(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(i)).getURL());
                    }
                }

                Intent intent = new Intent(menuChangeActivity, ImageViewerActivity.class);
                intent.putStringArrayListExtra("list", listdata);
                intent.putExtra("type", type);
                intent.putExtra("position", position);
                startActivity(intent);

                break;
            }
        }
    }

    private void shareLink(int position) {
        // The activity's progress indicator stays up until the link task completes.
        menuChangeActivity.onStarted();
        // Wraps the file URL in a short dynamic link under the given domain prefix; the short link
        // is produced asynchronously.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(((BackupCloudModel) recentCloudFilesAdapter.getmDataSet().get(position)).getURL()))
                .setDomainUriPrefix("https://share-links.example/") // domain from firebase
                .buildShortDynamicLink()
                .addOnCompleteListener(menuChangeActivity, new OnCompleteListener<ShortDynamicLink>() {
                    // Registering the listener with the activity ties it to that activity's
                    // lifecycle, so it is dropped if the activity stops first.
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // Progress is dismissed on both outcomes; when the task fails nothing else
                        // happens.
                        menuChangeActivity.onComplete();
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();

                            // A plain-text send intent lets the user choose any app to share the
                            // link text with.
                            Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                            txtIntent.setAction(android.content.Intent.ACTION_SEND);
                            txtIntent.putExtra(Intent.EXTRA_TEXT, "Shared with App Backup Restore App. Link :  " + shortLink.toString());
                            txtIntent.setType("text/plain");
                            startActivity(txtIntent);
                        }
                    }
                });
    }
}
