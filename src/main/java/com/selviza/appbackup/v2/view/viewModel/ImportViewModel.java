/*
 * Drives importing backed-up contacts, call logs and messages into the device. First a get method
 * reads entries out of a BackupModel through FileHandling and delivers them to the listener as
 * LiveData. The screen then passes the chosen entries to the matching import method, which starts
 * a background task. The same listener is handed to each task, and the interface offers
 * onProgressUpdate and onSuccess for reporting back to the screen.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.v2.Task.CallLogTask;
import com.selviza.appbackup.v2.Task.ContactsTask;
import com.selviza.appbackup.v2.Task.SmsTask;
import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.util.List;

public class ImportViewModel extends ViewModel {
    public ImportViewListener listener;
    public AuthRepository repository;
    public MenuChangeActivity menuChangeActivity;

    /**
     * Calls onStarted first so the screen can show its loading state before the backup is read;
     * getCalls and getMessages follow the same order.
     */
    public void getContacts(BackupModel backupModel) {
        listener.onStarted();
        listener.onContactResponse(FileHandling.getContacts(backupModel));
    }
    public void getCalls(BackupModel backupModel) {
        listener.onStarted();
        listener.onCallsDataResponse(FileHandling.getCalls(backupModel));
    }
    public void getMessages(BackupModel backupModel) {
        listener.onStarted();
        listener.onMessagesDataResponse(FileHandling.getSms(backupModel));
    }

    public void onClick(View view) {
        listener.onClick(view);
    }
    /**
     * Builds a new task on every call and returns it, so that the screen can cancel it. The task is
     * given the listener so it can report progress and completion.
     */
    public ContactsTask importContacts(List<Contact> data,ContactsTask contactsTask) {
        listener.onImportStarted();
        contactsTask = new ContactsTask(data, listener);
        contactsTask.execute();
        return contactsTask;
    }
    /**
     * Works like importContacts: the returned task, not the argument, is the one now running and
     * the one to cancel.
     */
    public CallLogTask importCalls(List<CallLogInfo> data,CallLogTask calltask) {
        listener.onImportStarted();
        calltask = new CallLogTask(data, listener);
        calltask.execute();
        return calltask;
    }
    public SmsTask importMessages(List<SmsBackupModel> data, SmsTask smsTask) {
        listener.onImportStarted();
        smsTask = new SmsTask(data, listener);
        smsTask.execute();
        return smsTask;
    }


    public interface ImportViewListener extends BaseListener {

        void onContactResponse(MutableLiveData<ResponseModel> contacts);

        void onCallsDataResponse(MutableLiveData<ResponseModel> contacts);

        void onMessagesDataResponse(MutableLiveData<ResponseModel> contacts);

        /**
         * Each import method signals this before its task starts, so the screen can switch to its
         * progress display.
         */
        void onImportStarted();

        void onSuccess(int size, int total_size);
        void onProgressUpdate(int outof,int total, String status ,int type);
    }
}
