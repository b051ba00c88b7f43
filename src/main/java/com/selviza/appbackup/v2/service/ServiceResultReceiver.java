/*
 * Forwards each result a service sends to whichever Receiver is set at that moment. Delivery runs
 * through the Handler passed to the constructor.
 */
package com.selviza.appbackup.v2.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries a background service's results back to the screen that set its Receiver.
 */
public class ServiceResultReceiver extends ResultReceiver {

    private Receiver receiver;

    public ServiceResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // With no Receiver set, for example after setReceiver(null), the result is dropped rather
        // than queued for later.
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
