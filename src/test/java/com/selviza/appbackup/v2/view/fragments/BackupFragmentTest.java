/*
 * Robolectric tests of the backups tab, which has a local list and a cloud list. The tests cover
 * sorting, kind filters, the storage meter, uploads, sharing, export, import and delete. Local
 * backups and cloud documents are seeded first, and the tab is opened from the bottom bar. Each
 * action is done by tapping a row and then an action in that row's sheet (act), and tab switches
 * between local (0) and cloud (1). Permission requests, share choosers and the storage counter are
 * answered or set through the helpers at the end of the file. occupy and cloudFile write into the
 * same Firestore collections the screen reads. holdTransfers relies on the store running its
 * transfers one at a time. A @Before step clears FileProvider's cache and an @After step resets
 * TestBilling.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.TestUser.idle;
import static com.selviza.appbackup.v2.view.fragments.CloudScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestBilling;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.StorageTask;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The backups tab: local and cloud backups, their actions, and its header (jobs E1-E6). */
@RunWith(RobolectricTestRunner.class)
public class BackupFragmentTest {

    /** FileProvider keeps the folders of the first test's files; each test has its own. */
    @Before
    public void forgetTheFoldersOfEarlierTests() throws Exception {
        // sCache is a private static map, so reflection and setAccessible are needed. get(null)
        // reads a static field.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @After
    public void unpay() {
        TestBilling.unpay();
    }

    @Test
    public void localBackupsAreListedNewestFirstAndFilteredByKind() throws Exception {
        // The third argument sets the order: 3_000_000 is the newest and is listed first.
        backup("Contacts", "Contacts-one", 1_000_000L);
        backup("Messages", "Messages-two", 3_000_000L);
        backup("Calls", "Calls-three", 2_000_000L);
        BackupFragment screen = backups(TestUser.home());
        assertEquals(Arrays.asList("Messages-two.bk", "Calls-three.bk", "Contacts-one.bk"), names(list(screen)));

        // the sheet lists Contacts, Messages, Call Logs; call-log backups are of the kind "Calls"
        view(screen, R.id.imgFilter).performClick();
        // Idling lets the filter sheet attach before its rows are read.
        idle();
        rows(dialog(screen).getDialog().findViewById(R.id.recycler_view)).get(2).findViewById(R.id.radioButton).performClick();
        tap(dialog(screen), R.id.apply);
        assertEquals(Collections.singletonList("Calls-three.bk"), names(list(screen)));
        // The hint shows while a kind filter is active. Clear in the same sheet brings back all
        // three backups.
        assertEquals(View.VISIBLE, view(screen, R.id.filterHint).getVisibility());
        view(screen, R.id.imgFilter).performClick();
        idle();
        tap(dialog(screen), R.id.clear);
        assertEquals(3, names(list(screen)).size());
    }

    @Test
    public void aSubscriberSeesOwnCloudBackupsNewestFirstAndTheStorageUsed() throws Exception {
        TestUser.subscriber("cloud-list@example.com");
        // Only this user's backups of a backup kind are listed. The "image" entry and another
        // user's file are left out, and "new" (3 s) comes before "old" (1 s).
        cloudFile("cloud-list@example.com", "Contacts", "old", 1);
        cloudFile("cloud-list@example.com", "Calls", "new", 3);
        cloudFile("cloud-list@example.com", "image", "photo", 2);
        cloudFile("someone@example.com", "Contacts", "theirs", 4);
        // 9500 << 20 is 9500 × 1,048,576 bytes, that is 9500 MB.
        occupy("cloud-list@example.com", 9500L << 20);
        BackupFragment screen = backups(TestUser.home());

        assertEquals(Arrays.asList("new", "old"), names(list(screen)));
        TextView used = view(screen, R.id.txtStoragePercentCount);
        assertEquals("9500.0 / 10240 MB", used.getText().toString());
        // 9500 / 10240 = 0.927…, shown as 92 on the progress bar.
        assertEquals(92, ((ProgressBar) view(screen, R.id.storageProgress)).getProgress());
        // above 90 % the meter turns red
        assertEquals(ContextCompat.getColor(screen.requireContext(), R.color.red), used.getCurrentTextColor());
    }

    @Test
    public void theMeterOfABackupsTabLeftEarlierStopsNeitherAnUploadNorADelete() throws Exception {
        TestUser.subscriber("meter@example.com");
        backup("Contacts", "Contacts-meter", 1_000_000L);
        // 7500 / 10240 ≈ 73 %, inside the orange band.
        occupy("meter@example.com", 7500L << 20);
        MenuChangeActivity activity = (MenuChangeActivity) backups(TestUser.home()).requireActivity();
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        idle();
        BackupFragment screen = backups(activity);
        tab(screen, 0);

        // The upload starts from the local tab and its success is read from the alert dialog. The
        // wait covers the asynchronous upload.
        act(screen, 0, R.id.llCloud);
        until(() -> screen.getString(R.string.uploaded_successfully).equals(latestDialog()));
        tab(screen, 1);
        // between 70 and 90 % the meter turns orange
        assertEquals(ContextCompat.getColor(activity, R.color.orange), ((TextView) view(screen, R.id.txtStoragePercentCount)).getCurrentTextColor());
        // Deleting the only cloud backup on the cloud tab empties the list, so the earlier tab's
        // meter got in the way of neither the upload nor the delete.
        act(screen, 0, R.id.llDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void aSubscriberUploadsALocalBackupAndFindsItInTheCloud() throws Exception {
        TestUser.subscriber("upload@example.com");
        File local = backup("Contacts", "Contacts-up", 1_000_000L);
        BackupFragment screen = backups(TestUser.home());
        tab(screen, 0);

        act(screen, 0, R.id.llCloud);
        until(() -> screen.getString(R.string.uploaded_successfully).equals(latestDialog()));
        // The progress text reaches 100 % once the upload ends.
        assertEquals("100 %", ((TextView) view(screen, R.id.txtCount)).getText().toString());
        // The upload is stored as a backup_files document keyed by the user's email. It carries
        // the file name, the kind and the size in bytes.
        DocumentSnapshot uploaded = documents("backup_files", "userid", "upload@example.com").get(0);
        assertEquals("Contacts-up.bk", uploaded.get("name"));
        assertEquals("Contacts", uploaded.get("type"));
        assertEquals(local.length(), (long) uploaded.getLong("fileSize"));
        tab(screen, 1);
        assertEquals(Collections.singletonList("Contacts-up.bk"), names(list(screen)));
        // the server counts the upload in the user's storage
        assertEquals(BackupFragment.getFileInMb(local.length()) + " / 10240 MB", ((TextView) view(screen, R.id.txtStoragePercentCount)).getText().toString());
    }

    @Test
    public void anUploadWaitsForTheRunningOneMayFailAndStopsWhenTheStorageIsFull() throws Exception {
        TestUser.subscriber("full@example.com");
        backup("Calls", "Calls-up", 1_000_000L);
        BackupFragment screen = backups(TestUser.home());
        tab(screen, 0);
        // a plain file where the store's Calls folder would go: the store cannot keep the upload
        File blocker = new File(screen.requireContext().getFilesDir(), "firebase-storage/Calls");
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());

        // The held transfer keeps the queue busy, so the first upload waits and the second tap
        // finds a task already running.
        CountDownLatch release = holdTransfers();
        act(screen, 0, R.id.llCloud);
        act(screen, 0, R.id.llCloud);
        assertEquals(screen.getString(R.string.wait_till_task_finish), ShadowToast.getTextOfLatestToast());
        release.countDown();
        // The extra "after" transfer is queued behind the failed upload. Its completion shows the
        // earlier one is done.
        StorageTask<?> after = FireBaseDatabaseManager.getStorage().getReference().child("after").putStream(new ByteArrayInputStream(new byte[1]));
        until(after::isComplete);
        assertTrue(documents("backup_files", "userid", "full@example.com").isEmpty());
        // A failed upload writes no document and shows no success dialog.
        assertNotEquals(screen.getString(R.string.uploaded_successfully), latestDialog());

        // the failed upload no longer holds the next
        assertTrue(blocker.delete());
        // With the blocker gone, a new upload is accepted, which shows the failure released the
        // running-task hold.
        act(screen, 0, R.id.llCloud);
        until(() -> screen.getString(R.string.uploaded_successfully).equals(latestDialog()));
        assertEquals(1, documents("backup_files", "userid", "full@example.com").size());

        // 10240 << 20 bytes fills the 10240 MB plan, so the next upload is refused before any
        // transfer and no document is added.
        occupy("full@example.com", 10240L << 20);
        act(screen, 0, R.id.llCloud);
        assertEquals(screen.getString(R.string.storage_full), latestDialog());
        assertEquals(1, documents("backup_files", "userid", "full@example.com").size());
    }

    @Test
    public void aLocalBackupIsSharedExportedAndDeleted() throws Exception {
        File local = backup("Contacts", "Contacts-mine", 1_000_000L);
        BackupFragment screen = backups(TestUser.home());
        MenuChangeActivity activity = (MenuChangeActivity) screen.requireActivity();

        // Email sends a chooser around ACTION_SEND. The stream is a FileProvider URI under the
        // external root.
        act(screen, 0, R.id.llEmail);
        Intent send = shared(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.selviza.appbackup.provider/external/BackupRestore/Contact_Sms_Calls/Contacts-mine.bk"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        act(screen, 0, R.id.llExport);
        until(() -> activity.getFragmentStack().peek() instanceof ExportBackupFragment);
        // Exporting a Contacts backup passes flag 2.
        assertEquals(2, activity.getFragmentStack().peek().getArguments().getInt("flag"));
        activity.getFragmentStack().pop();
        idle();

        act(screen, 0, R.id.llDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion is confirmed by the alert's positive button. The file is removed from the
        // device and a success sheet follows.
        until(() -> list(screen).getAdapter().getItemCount() == 0);
        assertFalse(local.exists());
        assertTrue(dialog(screen) instanceof AppBackupSuccessSheetFragment);
    }

    @Test
    public void aMessagesImportAsksForThePermissionThenToBeTheSmsApp() throws Exception {
        backup("Messages", "Messages-mine", 1_000_000L);
        // Another app is the default SMS app, so import has to ask for the SMS role.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        BackupFragment screen = backups(TestUser.home());
        MenuChangeActivity activity = (MenuChangeActivity) screen.requireActivity();
        // The role manager must offer ROLE_SMS, or no role request could be started.
        shadowOf(activity.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);

        // Import first shows a note that names the permission group. Here that is messages.
        act(screen, 0, R.id.llImport);
        assertEquals(screen.getString(R.string.cat_messages), ((TextView) dialog(screen).getDialog().findViewById(R.id.permissionName)).getText().toString());
        tap(dialog(screen), R.id.btnAllow);
        // A denial ends with a dialog asking for every required permission.
        answerPermissions(activity, false);
        assertEquals(screen.getString(R.string.for_this_app_to_work_you_need_to_grant_the_all_required_permissions), latestDialog());

        act(screen, 0, R.id.llImport);
        tap(dialog(screen), R.id.btnAllow);
        answerPermissions(activity, true);
        // Once the permissions are granted, the app asks to become the SMS app.
        ShadowActivity.IntentForResult role = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.intent.getAction());
        // the user keeps the other SMS app: no import
        shadowOf(activity).receiveResult(role.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(screen.getString(R.string.sms_reset_warning), ShadowToast.getTextOfLatestToast());
        assertSame(screen, activity.getFragmentStack().peek());

        // The permissions are already held, so this import goes straight to the role request with
        // no note.
        act(screen, 0, R.id.llImport);
        role = shadowOf(activity).getNextStartedActivityForResult();
        // The default package is switched before the OK result, which matches what the system does
        // when the role is accepted.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        shadowOf(activity).receiveResult(role.intent, Activity.RESULT_OK, null);
        idle();
        // Import opens ImportFragment with key "local" and the picked BackupModel under "111".
        ImportFragment restore = (ImportFragment) activity.getFragmentStack().peek();
        assertEquals("local", restore.getArguments().getString("key"));
        assertEquals("Messages-mine.bk", ((BackupModel) restore.getArguments().getSerializable("111")).getName());
    }

    @Test
    public void aPermissionNoteShownAgainAfterTheScreenTurnsKeepsItsTextsAndCloses() throws Exception {
        backup("Calls", "Calls-turned", 1_000_000L);
        // The activity is built through a controller, so the test can recreate it while the note
        // is showing.
        ActivityController<MenuChangeActivity> home = Robolectric.buildActivity(MenuChangeActivity.class).setup();
        act(backups(home.get()), 0, R.id.llImport);
        home.recreate();
        idle();
        // After recreation the note is found on the new activity.
        DialogFragment note = CloudScreens.dialog(home.get());
        assertEquals(home.get().getString(R.string.cat_call_logs), ((TextView) note.getDialog().findViewById(R.id.permissionName)).getText().toString());
        tap(note, R.id.btnAllow);
        // Allow closes the restored note.
        assertNull(CloudScreens.dialog(home.get()));
    }

    @Test
    public void aCloudBackupIsExportedMailedImportedAndDeleted() throws Exception {
        TestUser.subscriber("cloud-actions@example.com");
        File local = backup("Calls", "Calls-cloud", 1_000_000L);
        BackupFragment screen = backups(TestUser.home());
        MenuChangeActivity activity = (MenuChangeActivity) screen.requireActivity();
        tab(screen, 0);
        act(screen, 0, R.id.llCloud);
        until(() -> screen.getString(R.string.uploaded_successfully).equals(latestDialog()));
        tab(screen, 1);

        // The backup is first uploaded so the cloud tab has a row. Exporting a Calls backup passes
        // flag 3.
        act(screen, 0, R.id.llExport);
        until(() -> activity.getFragmentStack().peek() instanceof ExportBackupFragment);
        assertEquals(3, activity.getFragmentStack().peek().getArguments().getInt("flag"));
        activity.getFragmentStack().pop();
        idle();

        // mail needs the call-log permissions first, then the copy downloaded to the cache
        act(screen, 0, R.id.llEmail);
        tap(dialog(screen), R.id.btnAllow);
        answerPermissions(activity, true);
        // Mailing a cloud backup shares the copy downloaded into the cache, and the test checks it
        // byte for byte against the local file.
        assertEquals(Uri.parse("content://com.selviza.appbackup.provider/cache/Calls-cloud.bk"), shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(new File(activity.getCacheDir(), "Calls-cloud.bk").toPath()));

        act(screen, 0, R.id.llImport);
        until(() -> activity.getFragmentStack().peek() instanceof ImportFragment);
        // Importing from the cloud passes key "cloud".
        assertEquals("cloud", activity.getFragmentStack().peek().getArguments().getString("key"));
        activity.getFragmentStack().pop();
        idle();

        // The URL is read before the delete, because the delete removes the document. The test
        // store maps that URL's path to a file on disk.
        String url = (String) documents("backup_files", "userid", "cloud-actions@example.com").get(0).get("URL");
        act(screen, 0, R.id.llDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertTrue(documents("backup_files", "userid", "cloud-actions@example.com").isEmpty());
        assertFalse(new File(Uri.parse(url).getPath()).exists());
    }

    @Test
    public void theHeaderOpensSignInOrProfileAndSendsFreeUsersToThePlans() throws Exception {
        backup("Contacts", "Contacts-free", 1_000_000L);
        BackupFragment screen = backups(TestUser.home());
        MenuChangeActivity activity = (MenuChangeActivity) screen.requireActivity();
        view(screen, R.id.profile).performClick();
        idle();
        // A user who is not signed in goes to LoginFragment with flag 6.
        assertEquals(6, activity.getFragmentStack().peek().getArguments().getInt("flag"));
        assertTrue(activity.getFragmentStack().peek() instanceof LoginFragment);
        activity.getFragmentStack().pop();
        idle();
        view(screen, R.id.premium).performClick();
        idle();
        assertTrue(activity.getFragmentStack().peek() instanceof PlansFragment);
        activity.getFragmentStack().pop();
        idle();
        // the cloud tab and an upload need a plan
        ViewGroup tabs = view(screen, R.id.switchToggle);
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(activity.getFragmentStack().peek() instanceof PlansFragment);
        // A free user stays on the local tab while the plans screen opens.
        assertTrue(tabs.getChildAt(0).isSelected());
        activity.getFragmentStack().pop();
        idle();
        act(screen, 0, R.id.llCloud);
        assertTrue(activity.getFragmentStack().peek() instanceof PlansFragment);

        // After signing in, the profile button opens ProfileFragment instead of sign-in.
        BackupFragment signedIn = backups(TestUser.signIn(TestUser.home(), "header@example.com"));
        view(signedIn, R.id.profile).performClick();
        idle();
        assertTrue(((MenuChangeActivity) signedIn.requireActivity()).getFragmentStack().peek() instanceof ProfileFragment);
    }

    /** The backups tab (bottom bar), its list loaded. */
    private static BackupFragment backups(MenuChangeActivity activity) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Idling finishes the tab switch. The wait for an adapter marks the list as loaded.
        idle();
        BackupFragment screen = (BackupFragment) activity.getFragmentStack().peek();
        until(() -> list(screen).getAdapter() != null);
        return screen;
    }

    private static <T extends View> T view(BackupFragment screen, int id) {
        return screen.requireView().findViewById(id);
    }

    private static RecyclerView list(BackupFragment screen) {
        return view(screen, R.id.menuRecycler);
    }

    /**
     * The dialog fragment currently shown over the activity, found through CloudScreens.
     */
    private static androidx.fragment.app.DialogFragment dialog(BackupFragment screen) {
        return CloudScreens.dialog((MenuChangeActivity) screen.requireActivity());
    }

    /** Taps the row, then the action in the row's sheet. */
    private static void act(BackupFragment screen, int row, int action) {
        // Idling lets the row's sheet appear before the action in it is tapped.
        rows(list(screen)).get(row).performClick();
        idle();
        tap(dialog(screen), action);
    }

    private static void tab(BackupFragment screen, int position) throws InterruptedException {
        ((ViewGroup) view(screen, R.id.switchToggle)).getChildAt(position).performClick();
        // The wait needs at least one row, so callers switch only to a tab that holds a backup.
        until(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() > 0);
    }

    /** Answers the app's permission request as the user would, through the system's request screen. */
    private static void answerPermissions(MenuChangeActivity activity, boolean grant) {
        // The permission request shows as a started activity whose extras carry the requested
        // names.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] permissions = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting on the application as well makes later permission checks pass. A denial grants
        // nothing.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(permissions);
        // One result per permission, all granted or all denied.
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** What the app hands to the share chooser, once it has. */
    private static Intent shared(MenuChangeActivity activity) throws InterruptedException {
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] sent = new Intent[1];
        until(() -> {
            // Every pending started intent is read, so intents before the chooser are used up. The
            // last chooser's wrapped intent is kept.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) sent[0] = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            return sent[0] != null;
        });
        return sent[0];
    }

    /** The storage the server counts for the user (the app only reads it). */
    private static void occupy(String email, long bytes) {
        // The counter is merged into the user's document, which is found by email, so the other
        // fields stay.
        Map<String, Object> counter = new HashMap<>();
        counter.put("StorageOccupied", bytes);
        FireBaseDatabaseManager.getUserCollection().document(documents("user", "email", email).get(0).getId())
                .set(counter, SetOptions.merge());
        // Idling lets the screen see the new counter.
        idle();
    }

    private static void cloudFile(String user, String type, String name, long seconds) {
        BackupCloudModel file = new BackupCloudModel();
        file.setUserid(user);
        file.setType(type);
        file.setName(name);
        // created_at seconds set the list order. The 1-byte size is only there to fill the field.
        file.setFileSize(1L);
        file.setCreated_at(new Timestamp(seconds, 0));
        FireBaseDatabaseManager.getBackupFilesCollection().add(file);
    }

    /** Holds the store's transfers (one at a time, in order) until released. */
    private static CountDownLatch holdTransfers() {
        CountDownLatch release = new CountDownLatch(1);
        // The held transfer reads from a stream whose first read blocks until the latch is
        // released.
        FireBaseDatabaseManager.getStorage().getReference().child("hold").putStream(new InputStream() {
            @Override
            public int read() throws IOException {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // An interrupt ends the transfer as a read error.
                    throw new IOException(e);
                }
                // -1 ends the stream at once, so the held transfer uploads an empty file.
                return -1;
            }
        });
        return release;
    }

    private static String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null when no alert dialog has been shown yet. Otherwise the message text of the latest
        // one.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
