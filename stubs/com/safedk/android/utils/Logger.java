// Plain stand-in for SafeDK's logger (injected by the ad SDK's build plugin): writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
