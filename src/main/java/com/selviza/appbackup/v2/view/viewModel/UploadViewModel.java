/*
 * Lets the upload screen read plan details and the user profile from the repository. Both reads
 * call listener.onStarted first. onClick passes view clicks to the same listener, which must be
 * set before any call.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;

public class UploadViewModel extends ViewModel {

    public UploadListener listener;
    public AuthRepository repository;


    public UploadViewModel() {
    }

    public void onClick(View v) {
        listener.onClick(v);
    }
    public MutableLiveData<ResponseModel> getPlan(String uid) {
        listener.onStarted();
        return repository.getPlanDetails(uid);
    }
    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.getMyProfileLive(myAccountModel);
    }
    public interface UploadListener extends BaseListener{

    }
}
