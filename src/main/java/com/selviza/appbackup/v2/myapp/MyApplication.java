package com.selviza.appbackup.v2.myapp;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; it hands its context to code that has none of its own.
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
