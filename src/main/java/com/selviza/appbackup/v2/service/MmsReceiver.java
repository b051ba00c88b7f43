/*
 * A broadcast receiver that accepts any delivered intent and takes no action on it.
 */
package com.selviza.appbackup.v2.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
