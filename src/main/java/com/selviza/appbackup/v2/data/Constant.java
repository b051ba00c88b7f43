package com.selviza.appbackup.v2.data;

import android.os.Environment;

/**
 * Paths shared by the app backup screens and service.
 */
public class Constant {

    /**
     * The root of the shared external storage, under which BackupRestore lives.
     */
    public static String BASE_PATH = Environment.getExternalStorageDirectory().getPath();
}
