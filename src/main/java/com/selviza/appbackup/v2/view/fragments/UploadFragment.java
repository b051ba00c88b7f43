/*
 * Shows the files another app shared into this screen and starts their backup upload. The shared
 * Intent arrives as a fragment argument; each of its stream URIs is copied into app-private
 * storage, files over the size cap are dropped with a warning, and the rest become BackupModel
 * rows in a three-column grid. Meanwhile the saved account is refreshed and the subscribed plan
 * fetched, giving remainingSpaceInMB. Pressing createBackup compares the summed file sizes with
 * that figure and either warns that storage is full or hands the list to JobService. Removing the
 * last row from the grid closes the host activity.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.UploadFragmentBinding;
import com.selviza.appbackup.v2.adapters.MediaBackupAdapter;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.MyPlan;
import com.selviza.appbackup.v2.models.OrderSubscriptionInputModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.service.JobService;
import com.selviza.appbackup.v2.service.ServiceResultReceiver;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.selviza.appbackup.v2.view.viewModel.UploadViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import render.animations.Render;

/**
 * Acts as the view model's listener for progress callbacks, the adapter's listener for row
 * removal, and the receiver for results JobService reports back.
 */
@SuppressLint("LogNotTimber")
public class UploadFragment extends BaseFragment<UploadViewModel,
        UploadFragmentBinding> implements MediaBackupAdapter.MediaBackupListener, UploadViewModel.UploadListener, ServiceResultReceiver.Receiver {


    private ServiceResultReceiver mServiceResultReceiver;
    private static final int RC_SIGN_IN = 111;
    Render render;
    MediaBackupAdapter mediaBackupAdapter;
    String currenUserId = "";
    private String firebasetoken = "";
    /**
     * Filled once in onActivityCreated and read again in onClick, so the upload sends exactly the
     * models built from the shared URIs.
     */
    private List<BackupModel> backupModels = new ArrayList<>();
    boolean isLoggedIn;
    private MediaDocActivity menuChangeActivity;
    private MyAccountModel myAccountModel;
    private MyPlan myPlan;
    private Long myStorage = 0L;
    /**
     * Stays 0 until the plan response arrives. Since onClick checks with >=, any press of
     * createBackup before then, even with nothing selected, takes the storage-full branch.
     */
    private double remainingSpaceInMB = 0;
    private OrderSubscriptionInputModel orderSubscriptionInputModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MediaDocActivity; any other host fails this cast. The reference is
        // used as the Context for copying and dialogs and to finish the screen.
        menuChangeActivity = (MediaDocActivity) context;
    }


    /**
     * Wraps the whole shared Intent under the key "data". onActivityCreated reads it back from
     * there, so both sides must use the same key.
     */
    public static UploadFragment newInstance(Intent bundle) {
        Bundle args = new Bundle();
        args.putParcelable("data", bundle);
        UploadFragment fragment = new UploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<UploadViewModel> getViewModel() {
        return UploadViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository, result receiver and listener are all set before any request is observed,
        // so callbacks never reach a half-set view model. The Handler ties results to the thread
        // that created it.
        viewModel.repository = new AuthRepository();
        mServiceResultReceiver = new ServiceResultReceiver(new Handler());
        mServiceResultReceiver.setReceiver(this);
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        // Both models come from values saved earlier under "purchase_data" and "account_data". The
        // purchase supplies the product id for the plan lookup, and the account is the starting
        // point for the profile refresh.
        orderSubscriptionInputModel = (OrderSubscriptionInputModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("purchase_data", OrderSubscriptionInputModel.class);
        myAccountModel = (MyAccountModel) SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);

        // The plan is requested only inside this callback, because the remaining-space figure
        // needs storageOccupied from the refreshed account. Each callback hides the progress bar
        // through onComplete.
        viewModel.getMyProfileData(myAccountModel).observe(getViewLifecycleOwner(), myAccountModelApiDataModel -> {
            onComplete();
            myAccountModel = (MyAccountModel) myAccountModelApiDataModel.getData();
            getPlanDetails();
        });
        // This is the Intent put in by newInstance. Only its MIME type and EXTRA_STREAM list are
        // read.
        Intent intent = getArguments().getParcelable("data");

        String type = intent.getType();

        // The branches differ only in the tag passed to getBackupModelsFromURI, which ends up as
        // the model's version. Any type outside the listed prefixes is tagged "unknown", which is
        // later stored as "other".
        if (type != null) {
            ArrayList<Uri> fileUris = new ArrayList<Uri>();

            if (type.startsWith("image/")) {
                // Code to handle single or multiple image files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "image");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else if (type.startsWith("video/")) {
                // Code to handle single or multiple video files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "video");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else if (type.startsWith("audio/")) {
                // Code to handle single or multiple audio files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "audio");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else if (type.startsWith("document/")) {
                // Code to handle single or multiple document files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "document");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else if (type.startsWith("apk/")) {
                // Code to handle single or multiple apk files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "apk");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else if (type.startsWith("other/")) {
                // Code to handle single or multiple other files
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "other");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            } else {
                // Code to handle single or multiple files of an unknown type
                fileUris = intent
                        .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                backupModels = getBackupModelsFromURI(fileUris, "unknown");
                mediaBackupAdapter = new MediaBackupAdapter(getActivity(), backupModels, this);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                binding.recyclerView.setAdapter(mediaBackupAdapter);
            }
            // The count shows how many URIs were received, not how many models survived, so
            // skipped, empty or oversized files are still counted.
            binding.txtTOtalItem.setText("TOTAL " + fileUris.size() + " ITEMS");
        }
    }

    /**
     * A second lookup that is chained after the profile refresh, so it uses the refreshed
     * myAccountModel.
     */
    private void getPlanDetails() {
        viewModel.getPlan(orderSubscriptionInputModel.getProductId()).observe(getViewLifecycleOwner(), myPlanApiDataModel -> {
            onComplete();
            myPlan = (MyPlan) myPlanApiDataModel.getData();
            myStorage = myPlan.getAllocated_space();
            // The allocated space minus the occupied bytes after conversion by
            // BackupFragment.getFileInMb. For example, an allocation of 1024 with occupied space
            // converting to 300 leaves 724.
            remainingSpaceInMB = (double) myStorage - BackupFragment.getFileInMb(myAccountModel.getStorageOccupied());
        });
    }

    /**
     * Virtual documents have no byte stream of their own, so they cannot be copied. Below KitKat,
     * and for any URI that is not a document URI, the answer is false.
     */
    private static boolean isVirtualFile(Uri uri, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return false;
            }

            // Only the document's flags column is requested.
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                    null, null, null);

            int flags = 0;
            // If the query returns no row, flags stays 0 and the document counts as not virtual.
            if (cursor.moveToFirst()) {
                flags = cursor.getInt(0);
            }
            cursor.close();

            return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
        } else {
            return false;
        }
    }

    /**
     * Content URIs ask the provider for their type. Any other scheme falls back to guessing from
     * the file extension, so a name ending in ".JPG" is looked up as "jpg". With no extension the
     * lookup finds no type.
     */
    public String getMimeType(Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = MyApplication.getAppContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            // The extension is taken from the URI string, not from the copied file's name.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Returns one model per usable URI, in input order. A URI is left out if it is virtual, if the
     * copy threw, if the resulting file is empty, or if the file is over the size cap.
     */
    private List<BackupModel> getBackupModelsFromURI(ArrayList<Uri> uris, String fileType) {
        List<BackupModel> models = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            File file = null;
            try {
                // Virtual files are skipped before any copy is attempted.
                if (isVirtualFile(uris.get(i), menuChangeActivity)) {
                    continue;
                } else {
                    // Copies into filesDir/.temp so the uploader works from a real file path that
                    // does not depend on the sharing app's permission grant.
                    String path = copyFileToInternalStorage(uris.get(i), ".temp", menuChangeActivity);
                    // A null path means the display name was rejected. The URI's own path is then
                    // tried as a file, and if nothing readable is there, its length of 0 drops it
                    // below.
                    if (path == null) {
                        file = new File(uris.get(i).getPath());
                    } else
                        file = new File(path);
                }
            } catch (Exception e) {
                // After an exception, file stays null and the URI is silently skipped.
                e.printStackTrace();
            }
            if (file != null && file.length() > 0) {
                // Integer division rounds down at each step, so the cap is effectively just under
                // 51 MiB. For example, 53,477,375 bytes gives 52,223 KiB and then 50, which is
                // kept, while 53,477,376 bytes gives exactly 51, which is rejected.
                if ((file.length() / 1024) / 1024 <= 50) {
                    BackupModel backupModel = new BackupModel();
                    backupModel.setPath(file.getPath());
                    backupModel.setName(file.getName());
                    backupModel.setMime(getMimeType(uris.get(i)));
                    backupModel.setFileSize(file.length());
                    backupModel.setLastModified(file.lastModified());
                    // The "unknown" tag is never stored; it becomes "other", so both cases reach
                    // the uploader the same way.
                    if (fileType.equalsIgnoreCase("unknown"))
                        backupModel.setVersion("other");
                    else
                        backupModel.setVersion(fileType);
                    models.add(backupModel);
                } else {
                    // A separate warning is shown for each oversized file, and no model is added
                    // for it.
                    AestheticDialog.Builder builder = new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.WARNING)
                            .setTitle(getString(R.string.max_file_size))
                            .setMessage(getString(R.string.file_size_must_grater_50));
                    builder.show();
                }
            }
        }

        return models;
    }

    /**
     * Copies the shared content into filesDir/<newDirName>/<display name> and returns that path. A
     * second file with the same display name overwrites the earlier copy. A copy that fails is
     * deleted, so the returned path is later dropped by the caller's length check.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName, Context context) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, new String[]{
                        OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
                }, null, null, null);

        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and read the data.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        if (name != null) {
            // Only the final path segment is kept, so a display name like "a/b/c.jpg" becomes
            // "c.jpg" and cannot point outside the target folder. Names that are empty, "." or
            // ".." are refused.
            name = new File(name).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                returnCursor.close();
                return null;
            }
        }


        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        returnCursor.close();

        File output;
        // mkdir creates a single level, which is enough because getFilesDir already exists.
        if (!newDirName.equals("")) {
            File dir = new File(context.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(context.getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(context.getFilesDir() + "/" + name);
        }
        // try-with-resources closes both streams even when the copy throws, before the catch block
        // deletes the partial file.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(output)) {
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            // Copies in 1 KiB chunks and writes only the bytes actually read in each pass, so the
            // last partial chunk is not padded.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            output.delete();
            Log.e("Exception", String.valueOf(e.getMessage()));
        }
        // The path is returned even after a failed copy. The deleted file then has length 0, which
        // makes the caller skip it.
        return output.getPath();
    }

    @Override
    public void onStarted() {
        // Shown by the view model when a request starts and hidden again in onComplete.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> void onClickCall(T var, int position) {

    }

    @Override
    public void showSnackBar(String errorMessage) {

    }

    @Override
    public void showToast(String toastMessage) {

    }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createBackup: {
                // Sums the sizes of the current backupModels list, which was filled from the
                // copied files' lengths.
                Long totalSize = 0L;
                for (int i = 0; i < backupModels.size(); i++) {
                    totalSize += backupModels.get(i).getFileSize();
                }

                double fileSizeInMb = BackupFragment.getFileInMb(totalSize);


                // Equality counts as full. For example, with 724 remaining, a total that converts
                // to 35 is uploaded, while one that converts to exactly 724 is refused.
                if (fileSizeInMb >= remainingSpaceInMB) {
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle(getString(R.string.dialog_licenseagreement))
                            .setMessage(getString(R.string.storage_full))
                            .show();
                } else {
                    // The upload runs in JobService with the whole list. Progress comes back
                    // through mServiceResultReceiver to onReceiveResult.
                    JobService.enqueueWork(getActivity(), mServiceResultReceiver, backupModels);
                    // The dialog cannot be dismissed by back or outside touch. Its click handler
                    // finishes the activity, leaving the job to run in the background.
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                            .setCancelable(false)
                            .setTitle(getString(R.string.uploading_satard))
                            .setOnClickListener(builder -> menuChangeActivity.finish())
                            .setMessage(getString(R.string.check_notification_for_progress))
                            .show();
                }
                break;
            }
            // Closes the screen without starting any upload.
            case R.id.ivClose: {
                menuChangeActivity.finish();
                break;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.upload_fragment;
    }


    @Override
    public void onComplete() {
        // Called from both the profile and plan observers, so whichever finishes first hides the
        // bar.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Shows the raw result code from JobService as text, for example "3". The result bundle is
        // not read.
        Toast.makeText(menuChangeActivity, "" + resultCode, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public <T> void onRemoveCall(T data, int position) {
        // Removes only the adapter's row at that position. When the grid becomes empty, the screen
        // closes, because nothing is left to upload.
        mediaBackupAdapter.remove(position);
        if (mediaBackupAdapter.getItemCount() == 0)
            menuChangeActivity.finish();
    }
}
