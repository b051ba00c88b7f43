/*
 * Runs the rating-offer screen inside MenuChangeActivity: login state and the stored account are
 * read when the view is built, and one click handler routes the store link, image picking and
 * upload. A picked image is copied into the cache and its path kept in viewModel.image, which
 * upload() sends. A successful upload triggers a second request that records the offer with the
 * returned id, then leaves the screen. Users who are not logged in are sent to login instead of
 * uploading. The progress and download callbacks of both listeners are left empty.
 */
package com.selviza.appbackup.v2.view.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.UploadScreenshotFragmentBinding;
import com.selviza.appbackup.v2.base.BaseFragment;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;
import com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The rating offer: the user rates the app, picks a screenshot of the rating and uploads it; the
 * user's record is then marked for the offer's plan.
 */
public class UploadScreenshotFragment extends BaseFragment<UploadScreenshotViewModel, UploadScreenshotFragmentBinding>
        implements UploadScreenshotViewModel.UploadScreenListener, BackupViewModel.OnBackupListener {
    /**
     * Matched in onActivityResult to recognise the image picker's answer.
     */
    private static final int RC_PICK_IMAGE = 112;
    private MenuChangeActivity menuChangeActivity;
    /**
     * Null when not logged in; upload runs only when isLoggedIn is true, so it is set then.
     */
    private MyAccountModel myAccountModel;
    /**
     * Read in onActivityCreated, so it reflects the login state when this view was last built.
     */
    private boolean isLoggedIn;

    /**
     * from: where the screen was opened, for example "notification".
     */
    public static UploadScreenshotFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        UploadScreenshotFragment fragment = new UploadScreenshotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        menuChangeActivity = (MenuChangeActivity) context;
    }

    @Override
    protected Class<UploadScreenshotViewModel> getViewModel() {
        return UploadScreenshotViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.upload_screenshot_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.repository = new AuthRepository();
        viewModel.listener = this;
        viewModel.onBackupListener = this;
        binding.setViewModel(viewModel);
        // Defaults to false when the key was never stored.
        isLoggedIn = SharedPrefHelper.getInstance(menuChangeActivity).getBoolean("logged_in", false);
        if (isLoggedIn) {
            myAccountModel = SharedPrefHelper.getInstance(menuChangeActivity).getModel("account_data", MyAccountModel.class);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtTitle:
                // The title acts as a back button.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.llMyProfile:
                openProfile();
                break;
            case R.id.btnAction: {
                // The market scheme opens the Play Store app; when nothing handles it,
                // ActivityNotFoundException falls back to the store's web page.
                Uri uri = Uri.parse("market://details?id=" + menuChangeActivity.getPackageName());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + menuChangeActivity.getPackageName())));
                }
                break;
            }
            case R.id.linSelectImage: {
                // GET_CONTENT with an image MIME type lets the user pick from any image source;
                // the answer arrives in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, RC_PICK_IMAGE);
                break;
            }
            case R.id.btnUpload:
                // Checks run in order: login first, then whether an image was picked, and only
                // then the upload.
                if (!isLoggedIn) {
                    openProfile();
                } else if (viewModel.image.isEmpty()) {
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.INFO)
                            .setTitle(getString(R.string.alert))
                            .setMessage(getString(R.string.offer_select_screenshot))
                            .show();
                } else {
                    upload();
                }
                break;
        }
    }

    private void openProfile() {
        // A logged-in user gets the profile screen; otherwise login is pushed with flag 6.
        if (isLoggedIn) {
            menuChangeActivity.getFragmentStack().push(ProfileFragment.class, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 6);
            menuChangeActivity.getFragmentStack().push(LoginFragment.class, bundle);
        }
    }

    /**
     * Uploads the screenshot, then records the offer with the upload's id on the user's record.
     */
    private void upload() {
        try {
            // The size passed is the cached copy's length in bytes, which File.length reports as 0
            // for a missing file.
            viewModel.uploadToCloud(myAccountModel, viewModel.image, new File(viewModel.image).length()).observe(getViewLifecycleOwner(), model -> {
                if (model.getCode() == 200) {
                    // The upload's data is cast to String and stored with the offer as the
                    // upload's id.
                    viewModel.updateUsersOffer(myAccountModel, "offer_1_gb", (String) model.getData()).observe(getViewLifecycleOwner(), response -> {
                        onComplete();
                        // The offer response's code is not checked: the success dialog and the pop
                        // follow any response.
                        new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.SUCCESS)
                                .setTitle(getString(R.string.success))
                                .setMessage(getString(R.string.uploaded_successfully))
                                .show();
                        getParentFragmentManager().popBackStack();
                    });
                } else {
                    // A failed upload keeps the user on this screen with the image still selected,
                    // so Upload can be pressed again.
                    new AestheticDialog.Builder(menuChangeActivity, DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle(getString(R.string.error))
                            .setMessage(getString(R.string.request_failed))
                            .show();
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a URI changes nothing.
        if (requestCode == RC_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The upload reads a file, so the picked image is copied to the cache first
            File file = new File(menuChangeActivity.getCacheDir(), "offer_screenshot");
            try (InputStream inputStream = menuChangeActivity.getContentResolver().openInputStream(data.getData());
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                // The path is set only after a full copy; an IOException leaves the previous image
                // and preview in place.
                viewModel.image = file.getPath();
                // The preview shows the picked URI itself, not the cached copy.
                binding.imgUploaded.setImageURI(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These callbacks are left empty, so the upload shows no progress or busy indicator here.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showSnackBar(String msg) {
    }

    /**
     * The backup listener's callbacks are also empty; this screen starts no backup or download.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onProgressUpdate(String fileName, Double progress) {
    }

    @Override
    public void onFileDownloadCompleted(String filePath, int position) {
    }

    @Override
    public void onDownloadProgressUpdate(String fileName, Double progress) {
    }
}
