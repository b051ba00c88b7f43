/*
 * Gives a backup screen one place to load SMS, contacts and call logs and to save data to
 * temporary storage. Each method first tells the listener that work has started, then returns the
 * LiveData made by a helper, so the caller observes that LiveData for the result. Set the listener
 * and activity fields before any call, because each loader calls the listener first and null
 * throws NullPointerException.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.CallLogUtils;
import com.selviza.appbackup.v2.utils.ContactUtils;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.SmsLogUtils;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.io.Serializable;

public class SmsBackupViewModel extends ViewModel {

    public MenuChangeActivity menuChangeActivity;
    public SmsBackupListener listener;
    /**
     * Never used by the methods here.
     */
    public AuthRepository repository;


    public MutableLiveData<ResponseModel> getSms() {
        listener.onStarted();

        return SmsLogUtils.getInstance(menuChangeActivity).getMainList();
    }

    /**
     * Passes the object and key to the file helper unchanged and returns its LiveData.
     */
    public MutableLiveData<ResponseModel> writeTemp(Serializable serializable, String key) {
        listener.onStarted();
        MutableLiveData<ResponseModel> mutableLiveData = FileHandling.writeTemp(serializable, key);

        return mutableLiveData;
    }



    public MutableLiveData<ResponseModel> getContacts() {
        listener.onStarted();

        return ContactUtils.getInstance(menuChangeActivity).getAllContacts();
    }


    /**
     * 0 gives incoming, 1 outgoing and 2 missed calls; any other value, such as 3 or -1, gives all
     * calls.
     */
    public MutableLiveData<ResponseModel> getCalls(int type) {
        listener.onStarted();
        if (type == 0)
            return CallLogUtils.getInstance(menuChangeActivity).getIncommingCalls();
        else if (type == 1)
            return CallLogUtils.getInstance(menuChangeActivity).getOutgoingCalls();
        else if (type == 2)
            return CallLogUtils.getInstance(menuChangeActivity).getMissedCalls();
        else
            return CallLogUtils.getInstance(menuChangeActivity).getAllCalls();
    }


    /**
     * Passes view clicks from the layout on to the listener.
     */
    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface SmsBackupListener extends BaseListener {
        void setCount(String count);
    }

}
