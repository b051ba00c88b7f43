/*
 * On any broadcast it receives, clears the automatic APK backup preference and then asks the
 * system to stop ForegroundAPKService, without reading the intent's action or extras.
 */
package com.selviza.appbackup.v2.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.service.ForegroundAPKService;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

public class MyBrodCast extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Turn off automatic APK backup and stop its service
        SharedPrefHelper.getInstance(context).applyBoolean(ConstantKeys.Preference.PREF_IS_AUTO_BACKUP_APK, false);
        // An explicit class intent aims stopService at this one service only; if the service isn't
        // running, the call simply returns false.
        Intent in=new Intent(context, ForegroundAPKService.class);
        context.stopService(in);
    }
}
