/*
 * Runs as a foreground service that watches for newly installed packages and backs up their APKs.
 * onCreate registers a receiver for package-added and package-removed broadcasts. On an install,
 * the receiver loads the package details into the shared app field, shows an overlay card about
 * the app when overlay permission is granted, and starts FileSaveTask. The overlay listener reads
 * the same app field when the card is built. FileSaveTask copies the APK into
 * Constant.BASE_PATH/BackupRestore/Apps off the main thread, and once the copy succeeds it posts a
 * backup notice with id 12.
 */
package com.selviza.appbackup.v2.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.ads.NativeManualMediumAdClass;
import com.selviza.appbackup.v2.custom.MyBrodCast;
import com.selviza.appbackup.v2.data.Constant;
import com.selviza.appbackup.v2.models.BackupAppModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import io.hamed.floatinglayout.FloatingLayout;
import io.hamed.floatinglayout.callback.FloatingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ForegroundAPKService extends Service {
    private static final String TAG = "ForegroundAPKService";
    /**
     * Makes sure startForeground runs only once per service lifetime; onDestroy resets it.
     */
    private boolean isForeground = false;
    private FloatingLayout floatingLayout;

    /**
     * Fills the overlay card from the app field, which holds the package from the latest install
     * broadcast.
     */
    FloatingListener floatingListener = new FloatingListener() {
        @Override
        public void onCreateListener(View view) {
            // Makes the card 90% of the screen width; for example, 1080 px gives 972 px.
            view.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * .9));
            ImageView closeDialog = view.findViewById(R.id.ivCloseDialog);
            ImageView appIcon = view.findViewById(R.id.ivAppIcon);
            TextView txtAppTitle = view.findViewById(R.id.txtAppTitle);
            TextView txtVersionName = view.findViewById(R.id.txtVersionName);
            Button btnLaunch = view.findViewById(R.id.btnLaunch);


            // Opens the store page when the installed app has no launcher entry
            btnLaunch.setOnClickListener(v -> {
                String packgae_name = app.getPackgae_name();
                // A launch intent is null for packages without a launcher activity, so in that
                // case the store page opens.
                if (getPackageManager().getLaunchIntentForPackage(packgae_name) == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packgae_name));
                    // A service starts an activity only in a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packgae_name));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Looks up the launch intent again; this branch runs only when the first
                    // lookup was non-null.
                    Intent launch = getPackageManager().getLaunchIntentForPackage(packgae_name);
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launch);
                }
            });

            appIcon.setImageDrawable(app.getApp_icon());
            txtAppTitle.setText(app.getApp_name());
            // Builds a line such as "v2.0  -   " followed by the formatted size of app_memory.
            String merge = "v" + app.getVersion_name() + "  -   " + Formatter.formatFileSize(MyApplication.getAppContext(), app.getApp_memory());
            txtVersionName.setText(merge);



            FrameLayout nativeAdContainer = view.findViewById(R.id.native_ad_container);
            // Loads a native ad into the card's container, using the application context.
            new NativeManualMediumAdClass(MyApplication.getAppContext(), nativeAdContainer);

            closeDialog.setOnClickListener(view1 -> {
                // The close icon removes the overlay; the floatingLayout field keeps the destroyed
                // instance.
                if (floatingLayout != null) floatingLayout.destroy();
            });
        }

        @Override
        public void onCloseListener() {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Package broadcasts carry a "package:" URI as their data, so the filter must declare that
        // scheme or it will not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
        Log.w("Toast onCreate", "Runing");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("Toast onStartCommand", "Runing");
        // Later start commands skip promotion, because the service is already in the foreground.
        if (isForeground == false) {
            Log.v(TAG, "Starting the " + getClass().getSimpleName());
            // Notification id 123 belongs to this persistent notice; stopForeground in onDestroy
            // removes it.
            startForeground(123, notifyUserThatLocationServiceStarted());
            isForeground = true;
        }
        // If the system kills the service, it restarts it and delivers the last intent again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Builds the persistent foreground notice; its channel is registered at importance NONE.
     */
    private Notification notifyUserThatLocationServiceStarted() {
        // Notification channels are only available in OREO and higher.
        // So, add a check on SDK version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel with all the parameters.
            NotificationChannel notificationChannel = new NotificationChannel("Service",
                    "Service", NotificationManager.IMPORTANCE_NONE);

            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Close button on the notification sends a broadcast to MyBrodCast
        Intent intentss = new Intent(this, MyBrodCast.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent, and
        // FLAG_IMMUTABLE stops the receiver's side from changing it.
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, intentss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The "Service" channel id must match the channel registered above on API 26+.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Service")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_apk_file_folder)
                .setContentTitle("App Auto Backup")
                .setContentText("Backup app automatically on every installation.")
                .addAction(R.drawable.ic_close_gray_24dp, getString(R.string.close), pending)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE);
        return notificationBuilder.build();
    }



    /**
     * Does nothing below API 26; on newer levels it registers the channel at default importance
     * with the given description.
     */
    private void createNotificationChannel(String id, String name, String descriptionText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(descriptionText);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }



    /**
     * Uses "AppBackupNotification" as the channel id, name and description alike.
     */
    private void notifyUserBackedApp(String appName) {

        String CHANNEL_ID = "AppBackupNotification";
        createNotificationChannel(CHANNEL_ID, CHANNEL_ID, CHANNEL_ID);
        Intent backupNotification = new Intent(this, MenuChangeActivity.class);
        // NEW_TASK together with CLEAR_TASK opens MenuChangeActivity as the only activity of a
        // fresh task.
        backupNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, backupNotification, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_apk_file_folder)
                .setContentTitle(appName + " Backup Success")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentText("App Auto Backup")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Without the POST_NOTIFICATIONS grant the method returns without posting anything.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Every backup uses id 12, so each new notice replaces the one before.
        notificationManager.notify(12, builder.build());

    }

    public ForegroundAPKService() {
    }




    /**
     * Written by the receiver on each install and read by the overlay listener, so it always
     * refers to the most recent package.
     */
    private BackupAppModel app;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<BackupAppModel> installList = new ArrayList<>();

            String action = intent.getAction();
            Uri data = intent.getData();

            // For data "package:com.example.app", this gives "com.example.app".
            String packageName = data.getSchemeSpecificPart();

            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                PackageManager pm = MyApplication.getAppContext().getPackageManager();
                PackageInfo pi = null;
                try {
                    // If the package is gone by the time of lookup, the catch shows a toast and
                    // returns, so neither the overlay nor the copy happens.
                    pi = pm.getPackageInfo(packageName, 0);
                    app = new BackupAppModel();
                    app.setApp_name(pi.applicationInfo.loadLabel(pm).toString());
                    app.setPackgae_name(pi.packageName);
                    app.setVersion_name(pi.versionName);
                    app.setVersion_code(pi.versionCode);
                    app.setApp_icon(pi.applicationInfo.loadIcon(pm));
                    // The copy source is the path of the installed APK that publicSourceDir
                    // reports.
                    app.setFile(new File(pi.applicationInfo.publicSourceDir));
                    long size = new File(pi.applicationInfo.publicSourceDir).length();
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(ForegroundAPKService.this, "error in getting icon", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }

                // Overlays need API 23+ and the user's overlay grant. Any earlier card is
                // destroyed first, so only one card is shown at a time.
                if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(ForegroundAPKService.this)) {
                    if (floatingLayout != null) floatingLayout.destroy();
                    floatingLayout = new FloatingLayout(context, R.layout.floating_view);
                    floatingLayout.setFloatingListener(floatingListener);
                    floatingLayout.create();
                }

                // The copy runs off the main thread. The notice is posted once the copy has
                // finished.
                new FileSaveTask(app).execute();

            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {

            }

        }

    };


    @Override
    public void onDestroy() {
        Log.v(TAG, "Stopping the " + getClass().getSimpleName());
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
        if (floatingLayout != null) floatingLayout.destroy();
        // Passing true also removes the foreground notice with id 123.
        stopForeground(true /* Remove Notification */);
        isForeground = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so onBind returns no binder.
        return null;
    }


    /**
     * An inner class, so onPostExecute can call notifyUserBackedApp. It keeps its own reference to
     * the model, so a later install that replaces app does not change a copy already running.
     */
    public class FileSaveTask extends AsyncTask<Void, Integer, File> {

        private BackupAppModel selected_app;
        /**
         * Becomes true only after the whole APK has been written; onPostExecute reads it on the
         * main thread.
         */
        private boolean copied;

        public FileSaveTask(BackupAppModel selected_apk) {
            this.selected_app = selected_apk;
        }

        /**
         * Throws unless the file's canonical path lies under the directory's canonical path. The
         * separator is appended so that "/x/AppsOld/a.apk" does not count as inside "/x/Apps". For
         * example, an app name of "../Other" with version "1.0" resolves to "/x/Other_1.0.apk" and
         * is rejected.
         */
        private void ensureInsideDir(File dir, File file) throws IOException {
            String base = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                throw new IOException("Invalid backup file name: " + file.getName());
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected File doInBackground(Void... voids) {
            String merge = selected_app.getApp_name();
            String merge2 = selected_app.getVersion_name();
            File myDir;
            String mPath;
            // Both branches run the same steps, so the result is the same on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // App "Maps" with version "11.2" gives "Maps_11.2.apk"; a later backup of the same
                // version overwrites it, because FileOutputStream truncates an existing file.
                String appName = selected_app.getApp_name() + "_" + selected_app.getVersion_name() + ".apk";
                mPath = Constant.BASE_PATH + "/BackupRestore/Apps" + File.separator;
                myDir = new File(mPath);
                if (!myDir.exists()) {
                    // If the directory cannot be made, opening the output stream throws, the catch
                    // logs it and copied stays false.
                    myDir.mkdirs();
                }
                File file = new File(myDir.getPath() + "/" + appName);
                try {
                    ensureInsideDir(myDir, file);
                    file.createNewFile();
                    // The streams are closed by try-with-resources even when a read or write
                    // throws.
                    try (InputStream input = new FileInputStream(selected_app.getFile());
                         OutputStream output = new FileOutputStream(file)) {

                    byte[] buffer = new byte[1024];
                    int read;

                    // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte
                    // file is written as 1024, 1024 and 452 bytes.
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }

                    // closing streams
                    input.close();
                    output.close();
                    }
                    // Reached only when no exception was thrown, so copied means a complete copy.
                    copied = true;
                    return myDir;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                String appName = selected_app.getApp_name() + "_" + selected_app.getVersion_name() + ".apk";
                mPath = Constant.BASE_PATH + "/BackupRestore/Apps" + File.separator;
                myDir = new File(mPath);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // Same steps as the other branch.
                File file = new File(myDir.getPath() + "/" + appName);
                try {
                    ensureInsideDir(myDir, file);
                    file.createNewFile();
                    try (InputStream input = new FileInputStream(selected_app.getFile());
                         OutputStream output = new FileOutputStream(file)) {

                    byte[] buffer = new byte[1024];
                    int read;

                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }

                    // closing streams
                    input.close();
                    output.close();
                    }
                    copied = true;
                    return myDir;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Returned when the copy failed; onPostExecute uses copied, not the returned value.
            return myDir;
        }

        @Override
        protected void onPostExecute(File aLong) {
            super.onPostExecute(aLong);
            // The success notice is posted only after a complete copy.
            if (copied) notifyUserBackedApp(selected_app.getApp_name());


        }
    }


}
