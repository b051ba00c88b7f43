/*
 * Supplies a media list screen with the user's files for a short code, profile data and file
 * deletion. Each comes as LiveData from the repository, which the screen observes. Only
 * getMyRecentFiles signals onStarted; the listener and repository must be set before use.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;

public class ListMediaViewModel extends ViewModel {
    public MediaListListener listener;
    public AuthRepository repository;
    public MediaDocActivity menuChangeActivity;

    public MutableLiveData<ResponseModel> getMyRecentFiles(MyAccountModel myAccountModel, String shortcode) {

        listener.onStarted();
        return  repository.getFileLive(myAccountModel,shortcode);
    }

    /**
     * Sends no start signal, unlike getMyRecentFiles, so any loading view must be handled by the
     * caller.
     */
    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {

        return  repository.getMyProfileLive(myAccountModel);
    }

    public MutableLiveData<ResponseModel> deleteFile(BackupCloudModel backupCloudModel) {
        return repository.deleteFile(backupCloudModel);
    }

    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface MediaListListener extends BaseListener{

        void setCount(String newVal);
    }
}
