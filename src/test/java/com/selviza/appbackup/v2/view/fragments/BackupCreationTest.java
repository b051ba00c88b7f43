/*
 * Robolectric tests that drive the messages, contacts and call-log list screen and then the result
 * screen that follows a backup. Each test seeds the device data through Screens, opens
 * SmsBackupFragment with a "flag" argument, selects and filters rows, and taps create. It then
 * waits for BackupCreateFragment to show its final animation, which marks the end of the write.
 * The messages test reads the resulting .bk file back with FileHandling.getSms. The subscriber
 * tests also check the cloud copy through AuthRepository. TestBilling.unpay runs after every test.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static com.selviza.appbackup.v2.view.fragments.Screens.click;
import static com.selviza.appbackup.v2.view.fragments.Screens.expectRows;
import static com.selviza.appbackup.v2.view.fragments.Screens.rowText;
import static com.selviza.appbackup.v2.view.fragments.Screens.row;
import static com.selviza.appbackup.v2.view.fragments.Screens.sheet;
import static com.selviza.appbackup.v2.view.fragments.Screens.text;
import static com.selviza.appbackup.v2.view.fragments.Screens.top;
import static com.selviza.appbackup.v2.view.fragments.Screens.until;
import static com.selviza.appbackup.v2.view.fragments.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestBilling;
import com.google.firebase.firestore.SetOptions;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.repository.AuthRepository;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.CallsFilterSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.FilterSheetFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** Backing up picked messages, contacts and calls: the list screen, then the staged write of the .bk file. */
@RunWith(RobolectricTestRunner.class)
public class BackupCreationTest {

    /**
     * Shorthand for the inbox message type, which most seeded messages use.
     */
    private static final int INBOX = Telephony.Sms.MESSAGE_TYPE_INBOX;

    /**
     * Pushes the list screen with the given flag. The assertions on txtCount show that flag 1
     * lists messages, 2 contacts and 3 call logs.
     */
    private static Fragment open(MenuChangeActivity activity, int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        return TestUser.push(activity, SmsBackupFragment.class, args);
    }

    /**
     * Only the .bk files in the backup folder count. File.listFiles returns null when the folder
     * does not exist, so callers that read .length expect a backup to have been written first.
     */
    private static File[] backups() {
        return new File(Environment.getExternalStorageDirectory(), "BackupRestore/Contact_Sms_Calls")
                .listFiles((dir, name) -> name.endsWith(".bk"));
    }

    @Test
    public void pickedMessagesAreWrittenToAnEncryptedBackup() throws Exception {
        Screens.firstStart();
        // Each message is seeded as address, body, type and date. Dates 1000, 3000 and 2000 make
        // BANK the newest, and both "555-" senders match the search used below.
        Screens.messages("555-0101", "See you at noon", INBOX, 1000,
                "BANK", "Your code is 1234", INBOX, 3000,
                "555-0102", "On my way", Telephony.Sms.MESSAGE_TYPE_SENT, 2000);
        MenuChangeActivity activity = TestUser.home();
        Fragment list = open(activity, 1);
        RecyclerView rows = view(list, R.id.menuRecycler);
        expectRows(rows, 3);
        // Before anything is picked, the counter shows every listed message.
        assertEquals("3\nMessages", text(list, R.id.txtCount));
        // The default order is newest first, so BANK (date 3000) leads.
        assertEquals("BANK", rowText(rows, 0, R.id.txtName));

        ((EditText) view(list, R.id.etSearch)).setText("555");
        // Only the two "555-" senders are left, and both are checked while the search hides BANK.
        expectRows(rows, 2);
        row(rows, 0).findViewById(R.id.checkBox).performClick();
        row(rows, 1).findViewById(R.id.checkBox).performClick();
        ((EditText) view(list, R.id.etSearch)).setText("");
        expectRows(rows, 3);
        // Clearing the search brings BANK back, but the counter now shows the two picked rows. So
        // the selection outlives the search.
        assertEquals("2\nMessages", text(list, R.id.txtCount));

        click(list, R.id.imgFilter);
        // The name option sorts the list by sender. "555-0101" comes first and "BANK" last,
        // because digits sort before letters.
        sheet(activity, FilterSheetFragment.class).requireView().findViewById(R.id.llName).performClick();
        assertEquals("555-0101", rowText(rows, 0, R.id.txtName));
        assertEquals("BANK", rowText(rows, 2, R.id.txtName));

        click(list, R.id.createBackup);
        // Creating the backup replaces the list with BackupCreateFragment. The wait covers the
        // screen change, which does not happen at once.
        until(() -> top(activity) instanceof BackupCreateFragment);
        Fragment result = top(activity);
        assertEquals("Messages backup", text(result, R.id.txtTitle));
        // The final animation becomes visible only when the write ends. No subscriber is signed in
        // here, so the cloud card stays hidden.
        until(() -> view(result, R.id.finalAnimation).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(result, R.id.cloud).getVisibility());

        File[] files = backups();
        // One backup file is expected, named after its kind.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("Messages-"));
        // A BackupModel that holds only the file path is enough for FileHandling.getSms to read
        // the file back.
        BackupModel backup = new BackupModel();
        backup.setPath(files[0].getPath());
        List<SmsBackupModel> saved = (List<SmsBackupModel>) await(FileHandling.getSms(backup)).getData();
        // Only the two picked messages are saved, and 555-0101 comes first.
        assertEquals(2, saved.size());
        assertEquals("555-0101", saved.get(0).getStrAddress());
        assertEquals("On my way", saved.get(1).getStrBody());
        // The sent message keeps its type and date. It reads back with read = 1 and status = -1,
        // which the seeding call never set.
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, saved.get(1).getIntType());
        assertEquals(2000, saved.get(1).getLongDate());
        assertEquals(1, saved.get(1).getIntRead());
        assertEquals(-1, saved.get(1).getIntStatus());
        // A finished backup records its date in the shared preferences.
        assertNotNull(SharedPrefHelper.getInstance(activity).getString("last_backup_date"));
    }

    @Test
    public void contactsAndCallsAreListedAndCallsFilteredByType() throws Exception {
        // Each contact is seeded with an id, a first name, a last name and a number. The list
        // shows the first and last names joined, as in "Bob Roy".
        Screens.contacts().contact(1, "Ann", "Lee", "555-0101").contact(2, "Bob", "Roy", "555-0102");
        // Each call is seeded as cached name, number, type, date and duration in seconds. The
        // second call has no cached name. Dates 3000, 2000 and 1000 keep the seeding order as
        // newest first.
        Screens.calls("Ann Lee", "555-0101", CallLog.Calls.INCOMING_TYPE, 3000, 65,
                null, "555-0199", CallLog.Calls.OUTGOING_TYPE, 2000, 10,
                "Cy", "555-0103", CallLog.Calls.MISSED_TYPE, 1000, 0);
        MenuChangeActivity activity = TestUser.home();

        Fragment contacts = open(activity, 2);
        RecyclerView contactRows = view(contacts, R.id.menuRecycler);
        expectRows(contactRows, 2);
        assertEquals("2\nContacts", text(contacts, R.id.txtCount));
        assertEquals("Bob Roy", rowText(contactRows, 1, R.id.txtName));
        assertEquals("555-0102", rowText(contactRows, 1, R.id.txtMobile));

        Fragment calls = open(activity, 3);
        RecyclerView callRows = view(calls, R.id.menuRecycler);
        expectRows(callRows, 3);
        assertEquals("3\nCall Logs", text(calls, R.id.txtCount));
        // Newest first; a number with no cached name shows as its number
        assertEquals("555-0199", rowText(callRows, 1, R.id.txtName));
        // The incoming call lasted 65 seconds, which the status shows as 1:05 below its type.
        assertEquals("In-Coming\n1:05", rowText(callRows, 0, R.id.staus));

        click(calls, R.id.imgFilterCalls);
        CallsFilterSheetFragment filter = sheet(activity, CallsFilterSheetFragment.class);
        RecyclerView types = filter.requireView().findViewById(R.id.recycler_view);
        // Row 2 of the type sheet leaves only Cy's call, which is the missed type.
        row(types, 2).findViewById(R.id.radioButton).performClick();
        filter.requireView().findViewById(R.id.apply).performClick();
        expectRows(callRows, 1);
        assertEquals("Cy", rowText(callRows, 0, R.id.txtName));
        // The filter hint is shown only while a type filter is applied.
        assertEquals(View.VISIBLE, view(calls, R.id.filterHint).getVisibility());

        click(calls, R.id.imgFilterCalls);
        // Clear drops the type filter: all three calls return and the hint hides.
        sheet(activity, CallsFilterSheetFragment.class).requireView().findViewById(R.id.clear).performClick();
        expectRows(callRows, 3);
        assertEquals(View.GONE, view(calls, R.id.filterHint).getVisibility());
    }

    /** A signed-in subscriber (auto upload on, as the restored plan sets it) backs up one message. */
    private static Fragment subscribersBackup(String email, long storageOccupied) throws Exception {
        // The backup folder is expected to end up with one file, which
        // aBackupBeyondThePlansFreeSpaceStaysOnTheDevice checks.
        Screens.firstStart();
        MenuChangeActivity activity = TestUser.subscriber(email);
        // The storage counters are kept by the server
        FireBaseDatabaseManager.getUserCollection().whereEqualTo("email", email).get().addOnSuccessListener(users ->
                FireBaseDatabaseManager.getUserCollection().document(users.getDocuments().get(0).getId())
                        .set(Collections.singletonMap("StorageOccupied", storageOccupied), SetOptions.merge()));
        // One message is enough for a backup that uploads.
        Screens.messages("555-0101", "See you at noon", INBOX, 1000);
        Fragment list = open(activity, 1);
        RecyclerView rows = view(list, R.id.menuRecycler);
        expectRows(rows, 1);
        row(rows, 0).findViewById(R.id.checkBox).performClick();
        click(list, R.id.createBackup);
        until(() -> top(activity) instanceof BackupCreateFragment);
        Fragment result = top(activity);
        // The caller reads the upload result from the latest alert dialog.
        until(() -> view(result, R.id.finalAnimation).getVisibility() == View.VISIBLE);
        return result;
    }

    /**
     * The cloud listing is read through AuthRepository, using an account that carries only the
     * email.
     */
    private static List<BackupCloudModel> cloudBackups(String email) throws InterruptedException {
        MyAccountModel account = new MyAccountModel();
        account.setEmail(email);
        return (List<BackupCloudModel>) await(new AuthRepository().getCloudBackups(account)).getData();
    }

    /**
     * Runs after every test and undoes the billing state that the subscriber tests set up.
     */
    @After
    public void unpay() {
        TestBilling.unpay();
    }

    @Test
    public void aSubscribersBackupIsUploadedWhenItFitsThePlan() throws Exception {
        // Zero occupied storage leaves room for the upload.
        Fragment result = subscribersBackup("cloud@example.com", 0);

        assertEquals(View.VISIBLE, view(result, R.id.cloud).getVisibility());
        assertEquals(result.getString(R.string.uploaded_successfully),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        List<BackupCloudModel> uploaded = cloudBackups("cloud@example.com");
        assertEquals(1, uploaded.size());
        // The cloud entry keeps the local file's name, its kind and its exact size in bytes.
        assertEquals(backups()[0].getName(), uploaded.get(0).getName());
        assertEquals("Messages", uploaded.get(0).getType());
        assertEquals(backups()[0].length(), (long) uploaded.get(0).getFileSize());
    }

    @Test
    public void aBackupBeyondThePlansFreeSpaceStaysOnTheDevice() throws Exception {
        // The monthly plan holds 10240 MB, all of it taken
        Fragment result = subscribersBackup("create.full@example.com", 10240L * 1024 * 1024);

        assertEquals(result.getString(R.string.storage_full),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A full plan means no upload, yet the local .bk file is still written.
        assertTrue(cloudBackups("create.full@example.com").isEmpty());
        assertEquals(1, backups().length);
    }

    @Test
    public void theResultScreensCardsLeadOn() throws Exception {
        MenuChangeActivity activity = TestUser.home();
        Bundle args = new Bundle();
        // The result screen is pushed directly, as for a call-log backup. Its temp file path names
        // a file that is never created.
        args.putInt("flag", 3);
        args.putString("key", "Call Logs");
        args.putString("FLAG_TEMP_FILE_PATH", new File(activity.getCacheDir(), "none").getPath());
        Fragment result = TestUser.push(activity, BackupCreateFragment.class, args);
        // The card for the kind just backed up is hidden. Here that is call logs.
        assertEquals(View.GONE, view(result, R.id.cardCallsBackup).getVisibility());

        // The first tap only asks for READ_CONTACTS. Once it is granted, a second tap opens the
        // contacts list with flag 2.
        click(result, R.id.cardContactBackup);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(result, R.id.cardContactBackup);
        assertTrue(top(activity) instanceof SmsBackupFragment);
        assertEquals(2, top(activity).requireArguments().getInt("flag"));
        // Popping and idling returns to the result screen before the next card is tried.
        activity.getFragmentStack().pop();
        TestUser.idle();

        click(result, R.id.myPath);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps a directory intent that points at the backup folder.
        Intent folder = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("vnd.android.document/directory", folder.getType());
        assertTrue(folder.getData().getPath().endsWith("/BackupRestore/Contact_Sms_Calls/"));

        click(result, R.id.cardViewMyBackup);
        assertTrue(top(activity) instanceof BackupFragment);
        activity.getFragmentStack().pop();
        TestUser.idle();
        click(result, R.id.cardAPK);
        assertTrue(top(activity) instanceof PlansFragment);
        activity.getFragmentStack().pop();
        TestUser.idle();
        click(result, R.id.txtTitle);
        assertTrue(top(activity) instanceof MainFragment);

        // A fresh result screen is pushed because tapping the title left the first one.
        result = TestUser.push(activity, BackupCreateFragment.class, args);
        click(result, R.id.createBackup);
        // Create on the result screen goes home and empties the fragment back stack.
        assertTrue(top(activity) instanceof MainFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
