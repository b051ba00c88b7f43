/*
 * Exercises the import screen. Each test writes a backup with FileHandling.writeFile and reads it
 * back through getBackups, or wraps it as a cloud model. It then pushes ImportFragment with the
 * model under "111" and the source under "key", and waits for the finish animation or a title on
 * notification 10. Finally it queries the seeded TableProvider to see which rows were added.
 * SlowCallLog holds the look-up of one number on a static latch so a test can leave or cancel the
 * screen while the import is part way, then let the import go on.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static com.selviza.appbackup.v2.view.fragments.Screens.click;
import static com.selviza.appbackup.v2.view.fragments.Screens.text;
import static com.selviza.appbackup.v2.view.fragments.Screens.top;
import static com.selviza.appbackup.v2.view.fragments.Screens.until;
import static com.selviza.appbackup.v2.view.fragments.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.common.reflect.TypeToken;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.TableProvider;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Restoring a backup file into the device's contacts, messages and call log from the import screen. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    /** A call log whose look-up of 555-0199 waits until the test lets it go, as a slow provider would. */
    public static class SlowCallLog extends TableProvider {
        /**
         * Shared between the test thread and the import thread; callsImportUnderWay sets a new
         * latch before the provider is created, and a test must count it down or the import stays
         * blocked.
         */
        static CountDownLatch release;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only a query whose first selection argument is 555-0199 waits; null or empty
            // arguments never do. After an interrupt the loop waits again, so only countDown lets
            // the look-up through.
            while (args != null && args.length > 0 && args[0].equals("555-0199") && release.getCount() > 0) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // a provider call runs on whatever the caller's thread is told
                }
            }
            // Once released, the query answers from the table like any other.
            return super.query(uri, projection, selection, args, sortOrder);
        }
    }

    @Before
    public void freshNotifications() {
        // The handler keeps the first context it is given; each test runs in a new application
        ProgressNotificationHandler.instance = null;
    }

    /** A backup file as the app writes it, listed as the backups screen lists it. */
    private static BackupModel backup(String type, Serializable items, int count) throws Exception {
        // Taking entry 0 of the listed backups relies on this being the only backup file the test
        // has written.
        await(FileHandling.writeFile(items, type + "-Jan_01_2024_10_00_00", ".bk", "install-key", count, type));
        return ((List<BackupModel>) await(FileHandling.getBackups()).getData()).get(0);
    }

    private static Fragment importScreen(MenuChangeActivity activity, Serializable backup, String key) {
        // "111" carries the backup model, a BackupModel or BackupCloudModel here, and "key" the
        // source, "local" or "cloud".
        Bundle args = new Bundle();
        args.putSerializable("111", backup);
        args.putString("key", key);
        return TestUser.push(activity, ImportFragment.class, args);
    }

    /**
     * Reads the title of notification 10, or null when none has been posted yet, so wait
     * conditions can poll it.
     */
    private static String notice() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /**
     * Queries the provider object directly rather than through a resolver and collects one
     * column's values in cursor order; the cursor is closed by try-with-resources.
     */
    private static List<String> column(TableProvider provider, Uri uri, String column, String selection, String... args) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = provider.query(uri, new String[]{column}, selection, args, null)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    @Test
    public void contactsAreAddedUnlessTheirNumberIsAlreadyThere() throws Exception {
        // The device already holds Ann Lee with 555-0101.
        Screens.ContactsTable device = Screens.contacts().contact(1, "Ann", "Lee", "555-0101");
        // Three backed-up contacts: Ann repeats the number already on the device, Bob is new with
        // phone, email, company, birthday and website, and "No Number" has an email but no phone.
        ArrayList<Contact> contacts = new Gson().fromJson("[{\"displayName\":\"Ann Lee\",\"givenName\":\"Ann\",\"familyName\":\"Lee\","
                + "\"phoneNumbers\":[{\"number\":\"555-0101\",\"type\":\"CELL\"}]},"
                + "{\"displayName\":\"Bob Roy\",\"givenName\":\"Bob\",\"familyName\":\"Roy\",\"companyName\":\"Acme\","
                + "\"phoneNumbers\":[{\"number\":\"555-0102\",\"type\":\"HOME\"}],"
                + "\"emails\":[{\"address\":\"bob@example.com\",\"type\":\"WORK\"}],"
                + "\"events\":[{\"startDate\":\"1990-04-01\",\"type\":\"BIRTHDAY\"}],\"websites\":[\"https://bob.example.com\"]},"
                + "{\"displayName\":\"No Number\",\"emails\":[{\"address\":\"none@example.com\",\"type\":\"HOME\"}]}]",
                new TypeToken<ArrayList<Contact>>() {}.getType());
        MenuChangeActivity activity = TestUser.home();

        Fragment screen = importScreen(activity, backup("Contacts", contacts, 3), "local");
        assertEquals("Contacts", text(screen, R.id.txtKey));
        // The import runs off the main thread; the finish animation showing marks its end.
        until(() -> view(screen, R.id.finalAnimation).getVisibility() == View.VISIBLE);

        // Bob is added while Ann (number already there) and "No Number" are skipped, giving 1
        // imported and 2 skipped of 3 total; the spacing is the label's exact text.
        assertEquals("1  imported     -      2 skipped", text(screen, R.id.txtCancelled));
        assertEquals("3 total", text(screen, R.id.txtImported));
        assertEquals(screen.getString(R.string.imported_success), notice());
        String name = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
        // Only two name rows exist afterwards, the seeded Ann and the new Bob, so neither a second
        // Ann nor "No Number" was written.
        assertEquals(Arrays.asList("Ann Lee", "Bob Roy"), column(device, ContactsContract.Data.CONTENT_URI, "data1", "mimetype=?", name));
        // Bob's raw_contact_id ties the phone, email and organization rows checked below to him.
        String bob = column(device, ContactsContract.Data.CONTENT_URI, "raw_contact_id", "mimetype=? AND data1=?", name, "Bob Roy").get(0);
        assertEquals(Arrays.asList("555-0102"), column(device, ContactsContract.Data.CONTENT_URI, "data1", "mimetype=? AND raw_contact_id=?",
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, bob));
        assertEquals(Arrays.asList("bob@example.com"), column(device, ContactsContract.Data.CONTENT_URI, "data1", "mimetype=? AND raw_contact_id=?",
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, bob));
        assertEquals(Arrays.asList("Acme"), column(device, ContactsContract.Data.CONTENT_URI, "data1", "mimetype=? AND raw_contact_id=?",
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, bob));
    }

    private static SmsBackupModel sms(String address, String body, int type, long date) {
        SmsBackupModel sms = new SmsBackupModel();
        sms.setStrAddress(address);
        sms.setStrBody(body);
        sms.setIntType(type);
        sms.setLongDate(date);
        // Read and status get fixed values so the messages differ only in address, body, type and
        // date.
        sms.setIntRead(1);
        sms.setIntStatus(-1);
        return sms;
    }

    @Test
    public void messagesFromADownloadedCloudBackupAreAddedUnlessAnExactCopyIsThere() throws Exception {
        // The device already holds one message at date 1000.
        TableProvider device = Screens.messages("555-0101", "See you at noon", Telephony.Sms.MESSAGE_TYPE_INBOX, 1000);
        // The first message copies the device one exactly, the second has the same text at date
        // 5000, and the third is new, so 2 are expected in and 1 skipped.
        ArrayList<SmsBackupModel> messages = new ArrayList<>(Arrays.asList(
                sms("555-0101", "See you at noon", Telephony.Sms.MESSAGE_TYPE_INBOX, 1000),
                sms("555-0101", "See you at noon", Telephony.Sms.MESSAGE_TYPE_INBOX, 5000),
                sms("555-0102", "On my way", Telephony.Sms.MESSAGE_TYPE_SENT, 2000)));
        BackupModel file = backup("Messages", messages, 3);
        // As the backups screen hands on a cloud backup once it is downloaded
        BackupCloudModel cloud = new BackupCloudModel();
        cloud.setType("Messages");
        cloud.setName(file.getName());
        cloud.setFileSize(file.getFileSize());
        cloud.setCreated_at(new Timestamp(new Date()));
        // The URL holds the written file's local path.
        cloud.setURL(file.getPath());
        MenuChangeActivity activity = TestUser.home();

        Fragment screen = importScreen(activity, cloud, "cloud");
        until(() -> view(screen, R.id.finalAnimation).getVisibility() == View.VISIBLE);

        assertEquals("2  imported     -      1 skipped", text(screen, R.id.txtCancelled));
        // Rows come back in insert order: the seeded 1000, then 5000 and 2000 in backup order.
        assertEquals(Arrays.asList("1000", "5000", "2000"), column(device, Telephony.Sms.CONTENT_URI, Telephony.Sms.DATE, null));
        assertEquals(Arrays.asList("2"), column(device, Telephony.Sms.CONTENT_URI, Telephony.Sms.TYPE, "body=?", "On my way"));

        // Tapping the skipped count opens a dialog explaining skips.
        click(screen, R.id.txtCancelled);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.skipped_msg), shadowOf(info).getMessage().toString());
        info.dismiss();
        // The APK card opens the plans screen; popping it returns to the import screen for the
        // back check.
        click(screen, R.id.cardAPK);
        assertTrue(top(activity) instanceof PlansFragment);
        activity.getFragmentStack().pop();
        TestUser.idle();
        click(screen, R.id.txtBack);
        // Back from the import screen lands on the main screen with an empty back stack.
        assertTrue(top(activity) instanceof MainFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private static CallLogInfo call(String number, int type, long date, long duration) {
        CallLogInfo call = new CallLogInfo();
        // The name is set to the number, as for a caller with no contact name.
        call.setName(number);
        call.setNumber(number);
        call.setCallType(String.valueOf(type));
        call.setDate(date);
        call.setDuration(duration);
        return call;
    }

    /** The call log holds 555-0101; the backup holds it, then 555-0199 (slow to check) and 555-0103. */
    private static Fragment callsImportUnderWay(MenuChangeActivity activity, SlowCallLog[] device) throws Exception {
        // The latch is armed before the provider exists, so the 555-0199 look-up blocks from the
        // start; the array hands the created provider back to the caller.
        SlowCallLog.release = new CountDownLatch(1);
        device[0] = Screens.callLog(SlowCallLog.class, "Ann", "555-0101", CallLog.Calls.INCOMING_TYPE, 3000, 65);
        ArrayList<CallLogInfo> calls = new ArrayList<>(Arrays.asList(call("555-0101", CallLog.Calls.INCOMING_TYPE, 3000, 65),
                call("555-0199", CallLog.Calls.OUTGOING_TYPE, 2000, 10), call("555-0103", CallLog.Calls.MISSED_TYPE, 1000, 0)));
        Fragment screen = importScreen(activity, backup("Calls", calls, 3), "local");
        // The screen shows 0/3 with 555-0101 as the current item and posts the "Importing Calls"
        // notification; after this the 555-0199 check is held by the latch.
        until(() -> text(screen, R.id.txtCount).equals("0/3  completed"));
        assertEquals("555-0101.......", text(screen, R.id.txtItemName));
        assertEquals("Importing Calls", notice());
        return screen;
    }

    @Test
    public void callsGoOnImportingInTheBackgroundWhenTheScreenIsLeft() throws Exception {
        MenuChangeActivity activity = TestUser.home();
        SlowCallLog[] device = new SlowCallLog[1];
        Fragment screen = callsImportUnderWay(activity, device);

        // Moving the import to the background returns to the main screen while the import thread
        // is still blocked; releasing the latch lets it finish and post the success title.
        click(screen, R.id.txtAddBackground);
        assertTrue(top(activity) instanceof MainFragment);
        SlowCallLog.release.countDown();
        until(() -> activity.getString(R.string.imported_success).equals(notice()));
        // 555-0101 is not added twice, and the two new calls follow in backup order; 555-0199's
        // type 2 is the outgoing type.
        assertEquals(Arrays.asList("555-0101", "555-0199", "555-0103"), column(device[0], CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, null));
        assertEquals(Arrays.asList("2"), column(device[0], CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE, "number=?", "555-0199"));
    }

    @Test
    public void cancellingStopsTheImport() throws Exception {
        MenuChangeActivity activity = TestUser.home();
        SlowCallLog[] device = new SlowCallLog[1];
        Fragment screen = callsImportUnderWay(activity, device);

        // Cancel first asks for confirmation; the latch is released only after the positive button
        // so the held look-up ends with the cancel already requested.
        click(screen, R.id.txtCancel);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.are_you_sure_want_cancel), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUser.idle();
        SlowCallLog.release.countDown();
        until(() -> activity.getString(R.string.import_cancelled).equals(notice()));

        // The call being checked when the user cancelled is the last one added
        assertEquals(Arrays.asList("555-0101", "555-0199"), column(device[0], CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, null));
        // The finish animation stays hidden because the import did not complete.
        assertEquals(View.GONE, view(screen, R.id.finalAnimation).getVisibility());
    }
}
