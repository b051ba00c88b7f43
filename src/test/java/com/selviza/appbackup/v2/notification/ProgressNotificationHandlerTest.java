package com.selviza.appbackup.v2.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Environment;
import android.provider.CallLog;

import com.google.common.util.concurrent.MoreExecutors;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.utils.DownloadFileFromURL;
import com.selviza.appbackup.v2.utils.TableProvider;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The progress notifications as the import and download paths post them (L1). */
@RunWith(RobolectricTestRunner.class)
public class ProgressNotificationHandlerTest {

    /**
     * One entry per onProgressUpdate or onSuccess callback, in call order: "" while nothing is
     * posted yet, otherwise "title: text" of notification 10.
     */
    private final List<String> shownAtEachStep = new ArrayList<>();
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // The handler keeps the first context it is given; each test has a new application
        ProgressNotificationHandler.instance = null;
        // With the direct executor, an AsyncTask's background work runs on the thread that calls
        // execute, not on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /**
     * Both helpers read the title and text that the builder stored in the notification's extras.
     */
    private String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void anImportsProgressIsReplacedByItsResultInTheSameNotification() {
        // The columns match the CallLog.Calls fields that the import writes, so its inserts into
        // the call log run as SQL on one in-memory table.
        TableProvider.install(CallLog.AUTHORITY, CallLog.Calls.NUMBER + " TEXT, " + CallLog.Calls.DATE + " INTEGER, "
                + CallLog.Calls.DURATION + " INTEGER, " + CallLog.Calls.TYPE + " TEXT, " + CallLog.Calls.CACHED_NAME + " TEXT, "
                + CallLog.Calls.CACHED_NUMBER_TYPE + " INTEGER, " + CallLog.Calls.CACHED_NUMBER_LABEL + " TEXT");
        // Four calls, so the expected progress below moves in steps of 100 / 4 = 25: 0, 25, 50 and
        // 75.
        List<CallLogInfo> calls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CallLogInfo call = new CallLogInfo();
            call.setNumber("+100" + i);
            call.setDate(1000L * i);
            call.setCallType("1");
            calls.add(call);
        }
        ImportViewModel viewModel = new ImportViewModel();
        // As ImportFragment listens: each step and the end are seen with the notification then shown
        viewModel.listener = (ImportViewModel.ImportViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ImportViewModel.ImportViewListener.class}, (proxy, method, args) -> {
                    // Only progress and success calls are recorded; every listener method, these
                    // included, answers null.
                    if (method.getName().equals("onProgressUpdate") || method.getName().equals("onSuccess")) {
                        shownAtEachStep.add(notifications.size() == 0 ? "" : title(notifications.getNotification(10)) + ": " + text(notifications.getNotification(10)));
                    }
                    return null;
                });

        viewModel.importCalls(calls, null);
        TestUser.idle();

        // Each callback sees the notification from the step before it: the first progress call
        // sees none (""), the second sees 0 / 100, and onSuccess sees 75 / 100. So the listener is
        // told of a step before the notification for that step is posted.
        assertEquals(List.of("", "Importing Calls: 0 / 100", "Importing Calls: 25 / 100", "Importing Calls: 50 / 100",
                "Importing Calls: 75 / 100"), shownAtEachStep);
        // The result does not add a second notification: "Import finished" replaces the progress
        // under the same id 10.
        assertEquals(1, notifications.size());
        Notification done = notifications.getNotification(10);
        assertEquals("Import finished", title(done));
        // The finished notification is dismissed when tapped and is not ongoing, so the user can
        // clear it.
        assertTrue((done.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertFalse((done.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The test expects a single channel, with high importance, and the notification must be
        // posted to it.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannels().get(0).getImportance());
        assertEquals(done.getChannelId(), notifications.getNotificationChannels().get(0).getId());
    }

    @Test
    public void aDownloadShowsItsProgressThenFinishesOrFails() throws Exception {
        // 5000 zero bytes in the cache, read through a file: URL, so no network is involved.
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(source.toPath(), new byte[5000]);
        // The Download folder under external storage is made first, because the download saves
        // into it.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();

        new DownloadFileFromURL().execute(source.toURI().toURL().toString());
        // Checked before idling: the progress notification is already up when execute returns. The
        // title "Downloading " ends in a space, which gives "Downloading : 0 / 100".
        assertEquals("Downloading : 0 / 100", title(notifications.getNotification(10)) + ": " + text(notifications.getNotification(10)));
        TestUser.idle();

        // The result replaces the progress in notification 10, with the text "100 / 100 Percent".
        assertEquals(1, notifications.size());
        assertEquals("Download finished", title(notifications.getNotification(10)));
        assertEquals("100 / 100 Percent", text(notifications.getNotification(10)));

        // This URL names a file that was never written, so the download fails, and the same
        // notification id now shows the failure title.
        new DownloadFileFromURL().execute(new File(source.getParent(), "gone.png").toURI().toURL().toString());
        TestUser.idle();
        assertEquals("Something went wrong", title(notifications.getNotification(10)));
    }
}
