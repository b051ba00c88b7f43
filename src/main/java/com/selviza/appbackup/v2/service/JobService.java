/*
 * Runs backup uploads as queued background work. Callers use enqueueWork to pack a list of
 * BackupModel items and a result receiver into an intent, which JobIntentService later delivers to
 * onHandleWork on a worker thread. There the stored account's email is read from shared
 * preferences, and everything is handed to AuthRepository with this service as the upload
 * listener. Upload progress comes back through onProgressUpdate and onCompleted, which drive
 * progress notifications keyed by id.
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

public class JobService extends JobIntentService implements OnMediaUploadListener {

    /**
     * The name is taken from JobIntentService rather than this class, so log lines appear under
     * that tag.
     */
    private static final String TAG = JobIntentService.class.getSimpleName();

    public static final String RECEIVER = "receiver";
    public static final int SHOW_RESULT = 123;
    private static final String ACTION_DOWNLOAD = "action.DOWNLOAD_DATA";
    static final int DOWNLOAD_JOB_ID = 1000;

    private ResultReceiver mResultReceiver;


    public static void enqueueWork(Context context, ServiceResultReceiver receiver, List<BackupModel> mList) {
        Intent intent = new Intent(context, JobService.class);
        intent.putExtra(RECEIVER, receiver);
        // The cast needs mList's runtime class to implement Serializable, for example ArrayList;
        // otherwise it throws ClassCastException.
        intent.putExtra("data", (Serializable) mList);
        intent.setAction(ACTION_DOWNLOAD);
        enqueueWork(context, JobService.class, DOWNLOAD_JOB_ID, intent);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(TAG, "onHandleWork() called with: intent = [" + intent + "]");

        // Checked first because a switch on a null String throws NullPointerException.
        if (intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_DOWNLOAD:
                    // Assumes the intent came from enqueueWork; a missing data extra would leave
                    // mList null and fail at mList.size().
                    List<BackupModel> mList = (List<BackupModel>) intent.getSerializableExtra("data");
                    mResultReceiver = intent.getParcelableExtra(RECEIVER);
                    // The stored account model is used without a null check, so an account must
                    // have been saved under account_data before this work runs.
                    MyAccountModel myModel = SharedPrefHelper.getInstance(this).getModel("account_data", MyAccountModel.class);
                    try {
                        new AuthRepository()
                                .uploadToCloudMediaVia(0,

                                        mList, myModel.getEmail(),

                                        JobService.this, mList.size(), mResultReceiver);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    break;
                }
        }


    }


    /**
     * These empty methods are required by OnMediaUploadListener; this service takes no action on
     * them.
     */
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
        // intValue truncates toward zero, so a progress of 57.9 becomes 57.
        int percentage = progress.intValue();
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotificationDynamic(id, path, percentage, R.mipmap.ic_launcher, "Uploading local files to cloud");
    }

    @Override
    public void onCompleted(long id) {
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).completedDynamic(id);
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
