// Plain stand-in for Firebase Cloud Messaging's service, whose real messages come only from Google's servers:
// none arrives here. It is an Android service like the real one; a run hands a message to onMessageReceived
// as the system would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
