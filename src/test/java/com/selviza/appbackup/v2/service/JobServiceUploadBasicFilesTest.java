/*
 * Runs JobServiceUploadBasicFiles by hand: signs in a user, writes two 4 KiB backup files,
 * enqueues work for this service and for JobService, then calls onHandleWork with the intent the
 * system would deliver. The main looper is stepped one task at a time until the
 * ServiceResultReceiver reports, and the first text shown in notification 2 is captured, so the
 * progress state is seen before the finished notification replaces it. At the end it checks result
 * code 1, a single "Upload finished" notification, and two backup_files documents for the user.
 */
package com.selviza.appbackup.v2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The second uploader service (L3), which nothing in the app enqueues: its own start and work. */
@RunWith(RobolectricTestRunner.class)
public class JobServiceUploadBasicFilesTest {

    @Test
    public void enqueuedBackupsAreUploadedWithOneNotificationThatEndsFinished() throws Exception {
        // Clears the handler's singleton so that it posts through this test's application.
        ProgressNotificationHandler.instance = null;
        MenuChangeActivity activity = TestUser.signIn(TestUser.home(), "uploader@example.com");
        List<BackupModel> backups = new ArrayList<>();
        // Two files of 4096 zero bytes, both typed Contacts through the version field.
        for (String name : new String[]{"contacts.bk", "calls.bk"}) {
            File file = new File(activity.getCacheDir(), name);
            Files.write(file.toPath(), new byte[4096]);
            BackupModel backup = new BackupModel();
            backup.setPath(file.getPath());
            backup.setName(name);
            backup.setFileSize(file.length());
            backup.setVersion("Contacts");
            backup.setMime("application/octet-stream");
            backups.add(backup);
        }
        List<Integer> results = new ArrayList<>();
        ServiceResultReceiver receiver = new ServiceResultReceiver(new Handler(Looper.getMainLooper()));
        // Each result code the service sends is collected here; the test expects exactly one.
        receiver.setReceiver((resultCode, resultData) -> results.add(resultCode));

        JobServiceUploadBasicFiles.enqueueWork(activity, receiver, backups);
        // the other upload service's job, queued too, takes its own place
        JobService.enqueueWork(activity, receiver, backups);
        List<String> queued = new ArrayList<>();
        for (JobInfo job : activity.getSystemService(JobScheduler.class).getAllPendingJobs()) queued.add(job.getService().getClassName());
        // containsAll checks only that both services' jobs are pending, whatever their order and
        // whatever other jobs exist.
        assertTrue(queued.containsAll(Arrays.asList(JobServiceUploadBasicFiles.class.getName(), JobService.class.getName())));

        // The system hands the enqueued work to the service
        JobServiceUploadBasicFiles service = Robolectric.buildService(JobServiceUploadBasicFiles.class).create().get();
        // The action and the "receiver" and "data" extras are as the service reads them; the
        // ArrayList is passed as a Serializable extra.
        service.onHandleWork(new Intent(activity, JobServiceUploadBasicFiles.class).setAction("action.DOWNLOAD_DATA")
                .putExtra("receiver", receiver).putExtra("data", (Serializable) backups));
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // Task by task, so that each notification the upload posts is seen
        String progress = null;
        // Up to 5000 rounds: when the looper is idle, sleep 1 ms so background work can post;
        // otherwise run just one task. Stop as soon as a result arrives.
        for (int i = 0; i < 5000 && results.isEmpty(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(1);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Only the first text seen is kept; later updates would overwrite the progress
            // wording.
            if (progress == null && notifications.getNotification(2) != null) {
                progress = notifications.getNotification(2).extras.getString(Notification.EXTRA_TEXT);
            }
        }

        // Exactly one result, with code 1, for the whole batch.
        assertEquals(List.of(1), results);
        // The captured text is also the failure message, so a wrong or null value shows up in the
        // report.
        assertTrue(progress, progress.startsWith("Uploading Backups "));
        assertEquals(1, notifications.size());
        assertEquals("Upload finished", notifications.getNotification(2).extras.getString(Notification.EXTRA_TITLE));
        // One document per uploaded file is expected under this user's id; idling lets the query
        // finish before it is read.
        Task<QuerySnapshot> stored = FirebaseFirestore.getInstance().collection("backup_files").whereEqualTo("userid", "uploader@example.com").get();
        TestUser.idle();
        assertEquals(2, stored.getResult().size());
    }
}
