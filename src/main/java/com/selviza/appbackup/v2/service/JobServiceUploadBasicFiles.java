/*
 * Queues the same kind of backup upload as a separate job. enqueueWork bundles the BackupModel
 * list and result receiver into an intent under its own job id, and JobIntentService runs
 * onHandleWork serially on a background thread. There the account email from shared preferences,
 * the list and its size, the receiver and this service as listener are passed to AuthRepository.
 * Progress callbacks feed ProgressNotificationHandler with an "Uploading Backups" title, and
 * onCompleted passes the same id on to completedDynamic.
 */
package com.selviza.appbackup.v2.service;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.core.app.JobIntentService;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.interfaces.OnMediaUploadListener;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.List;

public class JobServiceUploadBasicFiles extends JobIntentService implements OnMediaUploadListener {

    /**
     * The name is taken from JobIntentService rather than this class, so log lines share that tag
     * with JobService.
     */
    private static final String TAG = JobIntentService.class.getSimpleName();

    public static final String RECEIVER = "receiver";
    public static final int SHOW_RESULT = 123;
    private static final String ACTION_DOWNLOAD = "action.DOWNLOAD_DATA";
    /**
     * JobIntentService requires every enqueue for a given service class to use the same job id,
     * and one that no other service of the app uses: JobService has 1000.
     */
    static final int DOWNLOAD_JOB_ID = 1001;

    private ResultReceiver mResultReceiver;


    public static void enqueueWork(Context context, ServiceResultReceiver receiver, List<BackupModel> mList) {
        Intent intent = new Intent(context, JobServiceUploadBasicFiles.class);
        intent.putExtra(RECEIVER, receiver);
        // The cast needs mList's runtime class to implement Serializable, for example ArrayList;
        // otherwise it throws ClassCastException.
        intent.putExtra("data", (Serializable) mList);
        intent.setAction(ACTION_DOWNLOAD);
        enqueueWork(context, JobServiceUploadBasicFiles.class, DOWNLOAD_JOB_ID, intent);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(TAG, "onHandleWork() called with: intent = [" + intent + "]");

        // Checked first because a switch on a null String throws NullPointerException.
        if (intent.getAction() != null) {
            final String action = intent.getAction();
            switch (action) {
                case ACTION_DOWNLOAD:
                    List<BackupModel> mList = (List<BackupModel>) intent.getSerializableExtra("data");
                    // Kept in a field, so each work item replaces the previous receiver.
                    mResultReceiver = intent.getParcelableExtra(RECEIVER);
                    // The stored account model is used without a null check, so an account must
                    // have been saved under account_data before this work runs.
                    MyAccountModel myModel = SharedPrefHelper.getInstance(this).getModel("account_data", MyAccountModel.class);
                    try {
                        new AuthRepository()
                                .uploadToCloudMediaVia(0,

                                        mList, myModel.getEmail(),

                                        JobServiceUploadBasicFiles.this, mList.size(), mResultReceiver);
                    } catch (FileNotFoundException e) {
                        // Only the stack trace is printed; this work item then ends without
                        // reporting to the receiver here.
                        e.printStackTrace();
                    }

                    break;
            }
        }


    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void showSnackBar(String Msg) {

    }


    @Override
    public void showToast(String Msg) {

    }


    @Override
    public void onStarted() {

    }

    @Override
    public void onProgressUpdate(String path, Double progress, long id) {
        // intValue truncates toward zero, so a progress of 99.99 becomes 99.
        int percentage = progress.intValue();
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotificationDynamic(id, path, percentage, R.mipmap.ic_launcher, "Uploading Backups");
    }

    @Override
    public void onCompleted(long id) {
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext())
                .completedDynamic(id);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDownloadProgressUpdate(String path, Double progress, long id) {

    }

    @Override
    public void onFileDownloadCompleted(String folderName, int type, long id) {

    }
}
