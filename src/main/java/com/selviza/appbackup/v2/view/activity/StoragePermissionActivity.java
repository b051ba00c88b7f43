/*
 * Walks three steps shown on a step indicator: storage access, which must be granted before moving
 * on, then drawing over other apps, then reading contacts, messages and call logs. The step field
 * tracks the current one, and every screen change goes through showStep. Whenever the activity
 * resumes or a storage request returns, refresh advances past steps that are already granted.
 * Finishing or skipping the last step restarts SplashScreen and closes this activity.
 */
package com.selviza.appbackup.v2.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityStoragePermissionBinding;
import com.selviza.appbackup.databinding.DialogAlertWindowBinding;
import com.selviza.appbackup.v2.base.BaseActivity;
import com.selviza.appbackup.v2.base.SplashScreen;

/**
 * Asks, step by step, for storage (required), drawing over other apps and the phone data
 * (contacts, messages, call logs; both may be skipped), then goes the way home again through the
 * splash screen.
 */
public class StoragePermissionActivity extends BaseActivity<ActivityStoragePermissionBinding> {
    private static final int REQUEST_STORAGE = 101;
    private static final int REQUEST_PHONE = 102;
    /**
     * 0 is storage, 1 is drawing over other apps, 2 is phone data.
     */
    private int step = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_storage_permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.cardAllowStorage.setOnClickListener(v -> askStorage());
        binding.cardAllowWindow.setOnClickListener(v -> showAlertWindowDialog());
        binding.notNowWindow.setOnClickListener(v -> showStep(2));
        // The phone step asks for all three read permissions in one request.
        binding.cardAllowPhone.setOnClickListener(v -> ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG}, REQUEST_PHONE));
        binding.notNowPhone.setOnClickListener(v -> goOn());
        // Next moves on only past a granted storage step
        binding.buttonNext.setOnClickListener(v -> {
            if (step == 0) {
                askStorage();
            } else if (step == 1) {
                showStep(2);
            } else {
                goOn();
            }
        });
        showStep(0);
    }

    /**
     * All-files access and the overlay are granted in settings screens that return no result, so
     * the grant is only seen when the activity comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Back from a settings screen
        refresh();
    }

    private void refresh() {
        // Both checks run in order, so a resume with storage and overlay already granted moves
        // from step 0 straight to step 2 in one call. Below Android 6 there is no overlay
        // permission to ask for, so step 1 is passed at once.
        if (step == 0 && isStorageGranted()) showStep(1);
        if (step == 1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) showStep(2);
    }

    private void showStep(int step) {
        this.step = step;
        binding.stepView.go(step, true);
        binding.llPermissionView.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        binding.llWindowPermissionView.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.llNormalPermissionView.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    private boolean isStorageGranted() {
        // From Android 11 on, storage means all-files access granted in system settings; before
        // that, it is the runtime write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void askStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private void showAlertWindowDialog() {
        DialogAlertWindowBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_alert_window, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnAllow.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The phone step goes on whether or not the permissions were granted. A storage answer
        // only advances the screen when refresh finds it granted.
        if (requestCode == REQUEST_PHONE) {
            goOn();
        } else {
            refresh();
        }
    }

    /**
     * Hands control back to SplashScreen; finishing keeps this screen off the back stack.
     */
    private void goOn() {
        startActivity(new Intent(StoragePermissionActivity.this, SplashScreen.class));
        finish();
    }
}
