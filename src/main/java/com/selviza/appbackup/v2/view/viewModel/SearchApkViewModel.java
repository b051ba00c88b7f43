/*
 * Starts a scan of the device's files through FileHandling, returns its results as LiveData, and
 * forwards clicks to the listener.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

public class SearchApkViewModel  extends ViewModel {
    public SearchApkModelListener listener;
    public AuthRepository repository;
    public MenuChangeActivity menuChangeActivity;
    /**
     * Signals onStarted, then passes the same listener into the search, giving it a way to reach
     * the screen's callbacks; the context is passed through unchanged.
     */
    public MutableLiveData<ResponseModel> getRestoreData(Context context) {
        listener.onStarted();
        return FileHandling.searchDeviceFiles(context , listener);
    }


    public void onClick(View view) {
        listener.onClick(view);
    }


    public interface SearchApkModelListener extends BaseListener {
        void onAppSuccess();
        void onFileUpdate(String valueOf);
    }

}
