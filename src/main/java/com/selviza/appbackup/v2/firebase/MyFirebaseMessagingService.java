/*
 * For each push message, builds a tap action and a notification under one id taken from the clock.
 * The message data becomes the model that MenuChangeActivity receives. The channel is created
 * before any post on Android O and later, because from then on a notification needs an existing
 * channel.
 */
package com.selviza.appbackup.v2.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

/**
 * Receives the push messages of the topics SplashScreen subscribes to. Each is posted as a notification
 * with the message's title and body, whose tap opens MenuChangeActivity with the message's data under
 * "data" (a PushNotificationModel: the data keys are its field names).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The milliseconds are cast down to an int, keeping the low 32 bits. The same value serves
        // as the PendingIntent request code and the notification id, so messages seconds apart do
        // not replace each other.
        int id = (int) System.currentTimeMillis();
        Gson gson = new Gson();
        // Converts the string-to-string data map to JSON and back into the model. Keys that match
        // a field fill it, and the rest are dropped.
        PushNotificationModel notificationModel = gson.fromJson(gson.toJson(remoteMessage.getData()), PushNotificationModel.class);
        Intent intent = new Intent(this, MenuChangeActivity.class);
        intent.putExtra("data", notificationModel);
        // FLAG_UPDATE_CURRENT swaps in the new extras if a PendingIntent with this request code
        // already exists. FLAG_IMMUTABLE stops other apps from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String NOTIFICATION_CHANNEL_ID = getString(R.string.default_notification_channel_id);
        NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second one, so this runs
            // safely on every message.
            mNotifyManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.default_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        // The title and body come from the message's notification part, not from its data map.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        mNotifyManager.notify(id, mBuilder.build());
    }
}
