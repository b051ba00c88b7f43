package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class APKHandling {


    /**
     * @param context context used to resolve the file provider uri and start the installer
     * @param apkFile a file to perform reinstalation with
     * */

    public static void restoreApp(Context context, File apkFile) {
        Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // The authority has to match the FileProvider declared for this app, or getUriForFile
        // throws IllegalArgumentException.
        Uri apkCompleteFile = FileProvider.getUriForFile(context, "com.selviza.appbackup.provider", apkFile);
        promptInstall.setData(apkCompleteFile);
        // The installer reads the APK through the content uri, so it needs this read grant.
        promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(promptInstall);
    }
}
