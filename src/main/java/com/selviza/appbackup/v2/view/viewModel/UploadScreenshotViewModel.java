/*
 * Uploads an offer screenshot and updates the user's plan. uploadToCloud sends no start signal; it
 * hands the account, token, plan id and onBackupListener to the repository. updateUsersOffer calls
 * listener.onStarted before asking the repository to update the plan. Both listeners and
 * repository must be set before the calls that use them.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;

import java.io.FileNotFoundException;

public class UploadScreenshotViewModel extends ViewModel {
    public UploadScreenListener listener;
    public BackupViewModel.OnBackupListener onBackupListener;
    public AuthRepository repository;
    public String image = "";

    public UploadScreenshotViewModel() {
        // Required empty public constructor
    }

    /**
     * Upload callbacks go to onBackupListener, not listener. A FileNotFoundException from the
     * repository passes on to the caller.
     */
    public LiveData<ResponseModel> uploadToCloud(MyAccountModel myAccountModel, String oauthToken, Long planId) throws FileNotFoundException {
        return repository.uploadOfferScreenToCloud(myAccountModel, oauthToken, planId, onBackupListener);
    }
    public MutableLiveData<ResponseModel> updateUsersOffer(MyAccountModel myAccountModel, String id, String Email) {
        listener.onStarted();
        return repository.updateUserPlan(myAccountModel, id, Email);
    }


    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface UploadScreenListener extends BaseListener{

    }
}
