/*
 * Backs the backup list screen. It reads local backups through FileHandling, and reads cloud
 * backups, the profile and the plan through the repository. It also uploads, downloads and deletes
 * cloud copies. A single OnBackupListener receives start and click calls and is also handed to the
 * repository for uploads and downloads, so it must be set before any call.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.FileHandling;

import java.io.File;
import java.io.FileNotFoundException;

public class BackupViewModel extends ViewModel {
    public OnBackupListener onBackupListener;
    public AuthRepository repository;


    /**
     * Upload and download send no start signal, and the repository receives onBackupListener for
     * its callbacks. FileNotFoundException passes on to the caller.
     */
    public LiveData<ResponseModel> uploadToCloud(BackupModel backupModel, String oauthToken) throws FileNotFoundException {
        return repository.uploadToCloud(backupModel, oauthToken, onBackupListener);
    }

    public LiveData<ResponseModel> downloadFromCloud(BackupCloudModel backupModel, File fileExport) throws FileNotFoundException {
        return repository.downloadFileFromURL(backupModel, fileExport, onBackupListener);
    }

    /**
     * Returns nothing, so the caller gets no result or status from this call.
     */
    public void deleteFile(BackupCloudModel backupModel) {
        repository.deleteFile(backupModel);
    }


    /**
     * Each load calls onStarted before the request is made, so the screen can show a loading state
     * while the live data is pending.
     */
    public MutableLiveData<ResponseModel> getData() {
        onBackupListener.onStarted();
        return FileHandling.getBackups();
    }

    public MutableLiveData<ResponseModel> getCloudData(MyAccountModel myAccountModel) {
        onBackupListener.onStarted();
        return repository.getCloudBackups(myAccountModel);
    }
    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        onBackupListener.onStarted();
        return repository.getMyProfileLive(myAccountModel);
    }
    public MutableLiveData<ResponseModel> getPlan(String uid){
        onBackupListener.onStarted();
        return repository.getPlanDetails(uid);
    }

    public void onClick(View v) {
        onBackupListener.onClick(v);
    }

    /**
     * This is the type passed to the repository in uploadToCloud and downloadFromCloud, and it
     * adds transfer callbacks to BaseListener.
     */
    public interface OnBackupListener extends  BaseListener {
        public void onCompleted();
        public void onProgressUpdate(String fileName, Double progress);
        public void onFileDownloadCompleted(String filePath, int position);
        public void onDownloadProgressUpdate(String fileName, Double progress);

    }
}
