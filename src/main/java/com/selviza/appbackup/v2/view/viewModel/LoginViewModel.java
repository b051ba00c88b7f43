/*
 * Connects the login screen to the repository. signUp and getMyProfileData each call
 * listener.onStarted and then return the repository's live data. onClick passes view clicks to the
 * same listener, which must be set beforehand.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;

public class LoginViewModel extends ViewModel {
    public CloudUploadListener listener;
    public AuthRepository repository;

    public LoginViewModel() {
        // Required empty public constructor
    }

    public void onClick(View v) {
        listener.onClick(v);
    }

    public MutableLiveData<ResponseModel> signUp(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.signUp(myAccountModel);
    }

    public MutableLiveData<ResponseModel> getMyProfileData(MyAccountModel myAccountModel) {
        listener.onStarted();
        return repository.getMyProfileLive(myAccountModel);
    }

    /**
     * Declares no methods of its own, so the screen needs only BaseListener's callbacks.
     */
    public interface CloudUploadListener extends BaseListener{

    }
}
