/*
 * Collects the user-installed apps off the main thread and reports them through LiveData.
 * getAllApps returns its LiveData at once; a background task later posts exactly one
 * ResponseModel, either code 200 with the list of app models or code 500 with the exception
 * message. Apps flagged as system apps are left out.
 */
package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.selviza.appbackup.v2.models.BackupAppModel;
import com.selviza.appbackup.v2.models.ResponseModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * this utility class is responsible for collecting app's info
 * including icon, pkg name, app name, vers name, vers code, file path
 */
public class AppUtils {




    /**
     * Shared static field, reassigned on each background run before the package scan.
     */
    private static PackageManager pm;
    //create private constructor so no one can instantiate it.
    private AppUtils(){
    }
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss");
    public static MutableLiveData<ResponseModel>  getAllApps(final Context context){
        final MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();
        AsyncTask.execute(new Runnable() {
            // Running total of the byte lengths of the listed apps' APK files, summed over the
            // loop.
            private  long size;
            @Override
            public void run() {
                List<BackupAppModel> appList = new ArrayList<>();

                List<PackageInfo> packs;
                PackageInfo p;
                try {
                    pm = context.getApplicationContext().getPackageManager();
                    // Flags 0 requests no extra package details, which is enough for labels,
                    // versions, icons and source paths.
                    packs = pm.getInstalledPackages(0);
                    for (int i = 0; i < packs.size(); i++) {
                        p = packs.get(i);
                        // skip system apps
                        if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                        //app's information
                        BackupAppModel model = new BackupAppModel();
                        model.setApp_name(p.applicationInfo.loadLabel(pm).toString());
                        model.setPackgae_name(p.packageName);
                        model.setVersion_name(p.versionName);
                        model.setVersion_code(p.versionCode);
                        model.setApp_icon(p.applicationInfo.loadIcon(pm));
                        // publicSourceDir is the path of the app's APK, which is the file later
                        // used for backup or reinstall.
                        model.setFile(new File(p.applicationInfo.publicSourceDir));
                        size += new File(p.applicationInfo.publicSourceDir).length();
                        appList.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ResponseModel errorModel = new ResponseModel();
                    errorModel.setCode(500);
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than storing null.
                    errorModel.setMessage(String.valueOf(e.getMessage()));
                    // postValue is used because this runs off the main thread; the return keeps
                    // the success response from also being posted.
                    liveData.postValue(errorModel);
                    return;
                }

                ResponseModel responseModel = new ResponseModel();
                responseModel.setCode(200);
                responseModel.setMessage("success");
                responseModel.setData(appList);
                liveData.postValue(responseModel);
            }
        });
        // Returned before the scan finishes, so observers receive the value only once the
        // background task posts it.
        return liveData;
    }

    /**
     * The current time, read from a calendar in India's time zone (Asia/Kolkata).
     */
    public static Date getDateinIndia() {
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).getTime();
    }

}
