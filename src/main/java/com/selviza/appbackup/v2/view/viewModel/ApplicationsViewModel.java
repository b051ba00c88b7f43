/*
 * Lists installed apps or stored app backups for a screen, and copies the chosen app packages into
 * a backup folder off the main thread. getData and getRestoreData call listener.onStarted and then
 * return live data from AppUtils or FileHandling. backupApp starts a FileSaveTask, which shows a
 * blocking progress dialog on menuChangeActivity and copies each selected file in turn. The task
 * advances the dialog once per app, then either shows an error toast or calls
 * listener.onAppSuccess. listener and menuChangeActivity must be assigned before these calls run.
 */
package com.selviza.appbackup.v2.view.viewModel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.base.BaseListener;
import com.selviza.appbackup.v2.data.Constant;
import com.selviza.appbackup.v2.models.BackupAppModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.utils.AppUtils;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ApplicationsViewModel extends ViewModel {
    /**
     * Must be set before getData, getRestoreData or onClick run, or before a FileSaveTask
     * finishes; a null value at that point throws NullPointerException.
     */
    public ApplicationViewModelListener listener;
    /**
     * Context for the progress dialog and the error toast in FileSaveTask, so it must be set
     * before backupApp is called.
     */
    public MenuChangeActivity menuChangeActivity;
    public AuthRepository repository;

    public MutableLiveData<ResponseModel> getData(Context context) {
        listener.onStarted();
        return AppUtils.getAllApps(context);
    }

    public MutableLiveData<ResponseModel> getRestoreData(Context context) {
        listener.onStarted();
        return FileHandling.getAppBackups(context);
    }

    /**
     * Each call creates a new task because an AsyncTask instance can be executed only once; the
     * task keeps the given list by reference.
     */
    public void backupApp(List<BackupAppModel> selected_app) {
        new FileSaveTask(selected_app).execute();
    }

    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface ApplicationViewModelListener extends BaseListener {
        public void onAppSuccess();
    }

    /**
     * Non-static inner class, so it reads listener and menuChangeActivity from the enclosing view
     * model when its callbacks run, not when it is created.
     */
    public class FileSaveTask extends AsyncTask<Void, Integer, File> {
        private ProgressDialog progress;
        private List<BackupAppModel> selected_app;
        // Set when a copy fails, so that the backup is not reported as done.
        private boolean failed;

        public FileSaveTask(List<BackupAppModel> selected_app) {
            this.selected_app = selected_app;
        }

        @Override
        protected void onPreExecute() {

            // Runs on the main thread before doInBackground. The maximum equals the number of
            // apps, so 3 apps give steps 1, 2 and 3 of 3. setCancelable(false) keeps the user from
            // closing the dialog during the copy.
            progress = new ProgressDialog(menuChangeActivity);
            progress.setMessage("App Backup");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(selected_app.size());
            progress.setCancelable(false);
            progress.show();

        }

        @Override
        protected File doInBackground(Void... voids) {
            File source = null;
            // Apps are copied one at a time; a failure on one app sets failed, but the loop still
            // goes on to the rest.
            for (int i = 0; i < selected_app.size(); i++) {
                String sa_name = selected_app.get(i).getApp_name();
                String sa_version = selected_app.get(i).getVersion_name();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The file name joins app name and version, e.g. Notes and 2.1 give
                    // Notes_2.1.apk. A later backup with the same name and version replaces the
                    // file, because FileOutputStream truncates it.
                    String filename = selected_app.get(i).getApp_name() + "_" + selected_app.get(i).getVersion_name() + ".apk";
                    // mkdirs also creates any missing parent folders. If the folder cannot be
                    // made, opening the output file below throws, and that sets failed.
                    File extStore = new File(Constant.BASE_PATH + "/BackupRestore/Apps" + File.separator);
                    source = extStore;
                    if (!extStore.exists()) {
                        extStore.mkdirs();
                    }
                    File myFile = new File(extStore.getPath() + "/" + filename);
                    try {
                        myFile.createNewFile();
                        // try-with-resources closes both streams even when a read or write throws.
                        // The loop copies 1024 bytes at a time until read returns -1 at end of
                        // file.
                        try (InputStream in = new FileInputStream(selected_app.get(i).getFile());
                             OutputStream out = new FileOutputStream(myFile)) {
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        failed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                } else {
                    String filename = selected_app.get(i).getApp_name() + "_" + selected_app.get(i).getVersion_name() + ".apk";
                    File extStore = new File(Constant.BASE_PATH + "/BackupRestore/Apps" + File.separator);
                    source = extStore;
                    if (!extStore.exists()) {
                        extStore.mkdirs();
                    }
                    File myFile = new File(extStore.getPath() + "/" + filename);
                    try {
                        myFile.createNewFile();
                        try (InputStream in = new FileInputStream(selected_app.get(i).getFile());
                             OutputStream out = new FileOutputStream(myFile)) {
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        failed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                }

                // Reports how many apps have been handled so far.
                publishProgress(i + 1);
            }
            // Returns the backup folder when at least one app was handled and null for an empty
            // list; onPostExecute does not read it.
            return source;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread with the count that doInBackground passed to
            // publishProgress.
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            // The dialog is dismissed before either the toast or the success callback runs.
            if (progress != null) {
                progress.dismiss();
            }
            // A failed copy shows the error instead. An empty list still counts as done.
            if (failed) {
                Toast.makeText(menuChangeActivity, R.string.some_thing_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            listener.onAppSuccess();
        }
    }
}
