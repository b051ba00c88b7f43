/*
 * Posts and updates progress notifications for imports and downloads, and the completion, failure
 * and cancellation notices that follow them, through the system NotificationManager. Every method
 * registers the same channel on API 26+ and builds a fresh NotificationCompat.Builder, storing the
 * manager and builder in fields that the next call overwrites. The import, download, completion,
 * failure and cancellation methods all post under the fixed id field, so a finishing notice
 * replaces whatever progress notice sits in that slot. The two Dynamic methods take a
 * caller-supplied id and share a group key, so several items can show progress side by side.
 */
package com.selviza.appbackup.v2.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selviza.appbackup.R;

public class ProgressNotificationHandler {

    /**
     * Group key set only by the two Dynamic methods, so the system can bundle their notices
     * together.
     */
    String GROUP_KEY_WORK_EMAIL =
            "com.android.example.WORK_EMAIL";
    /**
     * Rebuilt from scratch by every method, so no text, style or progress carries over from an
     * earlier notice.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Stays null until the first post on this instance; the finishing methods check it to decide
     * whether there is an earlier notice to cancel.
     */
    private NotificationManager mNotifyManager;
    Context context;

    int progress = 0;
    /**
     * Fixed slot for every notice except the Dynamic ones, so an import notice and a download
     * notice posted by one instance overwrite each other.
     */
    int id = 10;

    public ProgressNotificationHandler(Context context) {
        this.context = context;
    }

    /**
     * Public and mutable, so other code can read or replace the shared instance directly.
     */
    public static ProgressNotificationHandler instance;

    /**
     * Lazily creates the shared instance; only the first caller's context is kept, and context
     * arguments on later calls are ignored.
     */
    public static ProgressNotificationHandler getInstance(Context context) {
        if (instance == null)
            instance = new ProgressNotificationHandler(context);
        return instance;
    }

    /**
     * Calling this again with a rising percent refreshes the same slot in place. For example,
     * fileName "a.zip" and percent 45 give the title "<importing> a.zip", the text "45 / 100" and
     * a bar at 45 of 100. percent must not be null, because setProgress unboxes it to an int.
     */
    public void createNotification(String fileName, Integer percent, int smallIcon) {
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; registering an id that already exists does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // On API 26+ the notice is shown in the channel whose id is passed here, so it has to
        // match the id registered above.
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // Ongoing keeps the user from swiping the notice away while work runs, and silent stops
        // each update from sounding, even though the channel's importance is high.
        mBuilder.setContentTitle(context.getString(R.string.importing)+" "+fileName)
                .setContentText(percent+" / 100")
                .setOngoing(true)
                .setNotificationSilent()
                .setSmallIcon(smallIcon);
        // A determinate bar: the maximum is 100 and the indeterminate flag is off, so percent is
        // drawn as a fraction of 100.
        mBuilder.setProgress(100, percent, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * Same steps as createNotification, differing only in the downloading title.
     */
    public void createNotificationDownloading(String fileName, Integer percent, int smallIcon) {
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(context.getString(R.string.downloading2)+" "+fileName)
                .setContentText(percent+" / 100")
                .setOngoing(true)
                .setNotificationSilent()
                .setSmallIcon(smallIcon);
        mBuilder.setProgress(100, percent, false);
        mNotifyManager.notify(id, mBuilder.build());
    }


    /**
     * The id parameter shadows the id field, so this notice goes to the caller's slot instead of
     * the shared one. intValue keeps only the low 32 bits; for example, 4294967307L (2^32 + 11)
     * maps to slot 11.
     */
    public void createNotificationDynamic(Long id, String appName, Integer percent, int smallIcon, String extraString) {
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // With extraString "Uploading" and percent 30, the text reads "Uploading 30 / 100".
        mBuilder.setContentTitle(appName)
                .setStyle(new NotificationCompat.InboxStyle())
                .setGroup(GROUP_KEY_WORK_EMAIL)
                .setContentText(extraString+" "+percent+" / 100")
                .setOngoing(true)
                .setNotificationSilent()
                .setSmallIcon(smallIcon);
        mBuilder.setProgress(100, percent, false);
        mNotifyManager.notify(id.intValue(), mBuilder.build());
    }

    /**
     * anInt is the small icon resource. The completion notice replaces the progress notice in the
     * shared slot.
     */
    public void completed(int anInt) {
        // Cancels only when this instance has posted before; the notice is then posted again in
        // the same slot.
        if (mNotifyManager != null) {
            mNotifyManager.cancel(id);
        }
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // Not ongoing and auto-cancel, so the user can swipe the notice away and tapping dismisses
        // it.
        mBuilder.setContentTitle(context.getString(R.string.imported_success))
                .setContentText("100 / 100 Percent")
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(anInt);
        // A full bar at 100 of 100 keeps the layout of the progress notice that came before.
        mBuilder.setProgress(100, 100, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * Same steps as completed, with the download-success title.
     */
    public void completedDownload(int anInt) {
        if (mNotifyManager != null) {
            mNotifyManager.cancel(id);
        }
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(context.getString(R.string.download_success))
                .setContentText("100 / 100 Percent")
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(anInt);
        mBuilder.setProgress(100, 100, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * Replaces the download progress in slot 10 with the failure notice, without a progress bar.
     */
    public void failedDownload(int anInt) {
        if (mNotifyManager != null) {
            mNotifyManager.cancel(id);
        }
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(context.getString(R.string.some_thing_went_wrong))
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(anInt);
        // A maximum of 0 with indeterminate off removes the progress bar entirely.
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * Cancels and then reposts under the caller's id, keeping the Dynamic group key. The small
     * icon is the fixed launcher icon, not a parameter. When this instance has not posted before,
     * the cancel is skipped but the notice is still posted.
     */
    public void completedDynamic(Long notificationId) {
        if (mNotifyManager != null) {
            mNotifyManager.cancel(notificationId.intValue());
        }
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(context.getString(R.string.upload_complete))
                .setStyle(new NotificationCompat.InboxStyle())
                .setGroup(GROUP_KEY_WORK_EMAIL)
                .setContentText("100 / 100 %")
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setProgress(100, 100, false);
        mNotifyManager.notify(notificationId.intValue(), mBuilder.build());
    }


    /**
     * Shows the import-cancelled notice in the shared slot; the 0/0 progress call removes the bar.
     */
    public void cancelled(int anInt) {
        if (mNotifyManager != null) {
            mNotifyManager.cancel(id);
        }
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.default_notification_channel_id);
        String channelName = context.getResources().getString(R.string.default_notification_channel);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mBuilder.setContentTitle(context.getString(R.string.import_cancelled))
                .setContentText(context.getString(R.string.cancelled))
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(anInt);
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());

    }

}
