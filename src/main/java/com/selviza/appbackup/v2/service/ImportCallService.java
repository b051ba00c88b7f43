/*
 * An IntentService whose worker thread is named SimpleIntentService; each started intent reaches
 * onHandleIntent and nothing is done with it.
 */
package com.selviza.appbackup.v2.service;

import android.app.IntentService;
import android.content.Intent;

public class ImportCallService extends IntentService {


    public static final String PARAM_IN_MSG = "imsg";

    public ImportCallService() {
        super("SimpleIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
