/*
 * Feeds the export screen. It loads messages, contacts and call logs from the device, and writes
 * chosen entries out as text, PDF, Excel or vCard. It can also store a serialized temporary copy
 * through FileHandling. Every data method first calls listener.onStarted. Each then returns live
 * data from SmsLogUtils, ContactUtils or CallLogUtils, obtained through getInstance with
 * menuChangeActivity, or from FileHandling.writeTemp. listener and menuChangeActivity must
 * therefore be set before any call.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.CallLogUtils;
import com.selviza.appbackup.v2.utils.ContactUtils;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.SmsLogUtils;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.io.Serializable;
import java.util.List;

public class ExportBackupViewModel extends ViewModel {
    public ExportBackupListener listener;
    public MenuChangeActivity menuChangeActivity;
    public AuthRepository repository;

    public ExportBackupViewModel() {
        // Required empty public constructor
    }

    public MutableLiveData<ResponseModel> getSms() {
        listener.onStarted();
        return SmsLogUtils.getInstance(menuChangeActivity).getMainList();
    }

    /**
     * The three SMS writers take the same list and pass it on as given; they differ only in the
     * output format they request.
     */
    public MutableLiveData<ResponseModel> writeSmsToTxt(List<SmsBackupModel> sms_list) {
        listener.onStarted();
        return SmsLogUtils.getInstance(menuChangeActivity).writeSmsToTxt(sms_list);
    }
    public MutableLiveData<ResponseModel> writeSmsToPDF(List<SmsBackupModel> sms_list) {
        listener.onStarted();
        return SmsLogUtils.getInstance(menuChangeActivity).writeSmsToPDF(sms_list);
    }
    public MutableLiveData<ResponseModel> writeSmsToExcel(List<SmsBackupModel> sms_list) {
        listener.onStarted();
        return SmsLogUtils.getInstance(menuChangeActivity).writeSmsToExcel(sms_list);
    }

    /**
     * Stores any Serializable under the given name, whichever category it came from.
     */
    public MutableLiveData<ResponseModel> writeTemp(Serializable list, String name) {
        listener.onStarted();
        return FileHandling.writeTemp(list, name);
    }

    public MutableLiveData<ResponseModel> getContacts() {
        listener.onStarted();
        return ContactUtils.getInstance(menuChangeActivity).getAllContacts();
    }

    /**
     * The contact writers follow the same pattern, with one output per method: vCard, Excel or
     * PDF.
     */
    public MutableLiveData<ResponseModel> createVcard(List<Contact> values) {
        listener.onStarted();
        return ContactUtils.getInstance(menuChangeActivity).createVcard(values);
    }

    public MutableLiveData<ResponseModel> writeToExcel(List<Contact> values) {
        listener.onStarted();
        return ContactUtils.getInstance(menuChangeActivity).writeToExcel(values);
    }

    public MutableLiveData<ResponseModel> writeContactToPDF(List<Contact> values) {
        listener.onStarted();
        return ContactUtils.getInstance(menuChangeActivity).writeContactToPDF(values);
    }

    public MutableLiveData<ResponseModel> getCalls(int type) {
        listener.onStarted();

        // type picks the call filter: 0 for incoming, 1 for outgoing, 2 for missed. Any other
        // value, such as 3 or -1, falls through to all calls.
        if(type == 0){
            return CallLogUtils.getInstance(menuChangeActivity).getIncommingCalls();
        } else if (type == 1){
            return CallLogUtils.getInstance(menuChangeActivity).getOutgoingCalls();
        } else if(type == 2){
            return CallLogUtils.getInstance(menuChangeActivity).getMissedCalls();
        } else {
            return CallLogUtils.getInstance(menuChangeActivity).getAllCalls();
        }
    }

    /**
     * Like the SMS writers, the call writers take the same list and each requests one output
     * format.
     */
    public MutableLiveData<ResponseModel> writeCallsIntoTxt(List<CallLogInfo> call_list) {
        listener.onStarted();

        return CallLogUtils.getInstance(menuChangeActivity).writeCallsToTxt(call_list);
    }

    public MutableLiveData<ResponseModel> writeCallsIntoPDF(List<CallLogInfo> call_list) {
        listener.onStarted();

        return CallLogUtils.getInstance(menuChangeActivity).writeCallsToPDF(call_list);
    }

    public MutableLiveData<ResponseModel> writeCallsIntoExcel(List<CallLogInfo> call_list) {
        listener.onStarted();

        return CallLogUtils.getInstance(menuChangeActivity).writeCallsToExcel(call_list);
    }

    public void onClick(View v) {
        listener.onClick(v);
    }

    /**
     * setCount takes the count as a String, so the number must be turned into text before it is
     * passed.
     */
    public interface ExportBackupListener extends BaseListener{
        public void setCount(String c);
    }
}
