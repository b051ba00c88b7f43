/*
 * Connects a backup-creation screen to the repository and to FileHandling. Most methods first call
 * listener.onStarted so the screen can show a loading state, then return the live data that
 * carries the ResponseModel result. uploadToCloud is the exception: it sends no start signal and
 * hands onBackupListener to the repository for upload callbacks. listener, onBackupListener and
 * repository must be assigned before the calls that use them.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.io.FileNotFoundException;
import java.io.Serializable;

public class BackupCreateViewModel extends ViewModel {
    public BackupCreateListener listener;
    public MenuChangeActivity menuChangeActivity;
    public BackupViewModel.OnBackupListener onBackupListener;
    public AuthRepository repository;

    public BackupCreateViewModel() {
        // Required empty public constructor
    }

    /**
     * Upload progress goes to onBackupListener, not to listener. A FileNotFoundException from the
     * repository passes straight on to the caller.
     */
    public LiveData<ResponseModel> uploadToCloud(BackupModel backupModel, String oauthToken) throws FileNotFoundException {
        return repository.uploadToCloud(backupModel, oauthToken, onBackupListener);
    }

    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.getMyProfileLive(myAccountModel);
    }

    public MutableLiveData<ResponseModel> getPlan(String uid) {
        listener.onStarted();
        return repository.getPlanDetails(uid);
    }

    /**
     * getSms, getContacts and getCalls all read temporary data by file name; they differ only in
     * the category they pass: Messages, Contacts or Calls.
     */
    public MutableLiveData<ResponseModel> getSms(String file_name) {
        listener.onStarted();
        return FileHandling.getTempData(file_name, "Messages");
    }

    public MutableLiveData<ResponseModel> getContacts(String file_name) {
        listener.onStarted();
        return FileHandling.getTempData(file_name, "Contacts");
    }

    /**
     * Passes every argument unchanged to FileHandling.writeFile; the returned live data carries
     * its outcome.
     */
    public MutableLiveData<ResponseModel> createBackup(Serializable model, String filetype, String path, String backup_name, int oldfile, String folder) {
        listener.onStarted();
        return FileHandling.writeFile(model, filetype, path, backup_name, oldfile, folder);
    }

    public MutableLiveData<ResponseModel> getCalls(int type, String file_name) {
        listener.onStarted();

        return FileHandling.getTempData(file_name, "Calls");
    }

    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface BackupCreateListener extends BaseListener{

    }
}
