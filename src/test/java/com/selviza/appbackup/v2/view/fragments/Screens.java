/*
 * Test helpers that fill the device's message, call log and contacts providers with rows and then
 * drive and read the screens under Robolectric. Each provider helper installs a TableProvider with
 * a fixed column list under the platform authority, then inserts one row for each group of
 * varargs. The screen helpers find views, click them and wait through until(). until() advances
 * the main looper in fake-time steps until a condition holds, so rows, sheets and fragments can be
 * read only after it returns. firstStart() must run before screens that need the stored location
 * model.
 */
package com.selviza.appbackup.v2.view.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ip_api.LocationServer;
import com.selviza.appbackup.v2.base.SplashScreen;
import com.selviza.appbackup.v2.models.LocationOutputModel;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.utils.TableProvider;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test code only: the device's messages, call log and contacts as small providers, and the steps of
 * looking at and waiting on the backup, export and import screens.
 */
final class Screens {

    private Screens() {
    }

    /** The splash screen of a first start, which makes the install's backup key (random_key). */
    static void firstStart() throws Exception {
        // The server's url is written to "location_url" before the splash screen is built, so the
        // screen's location request goes to this local server. The server is stopped only after
        // the KEY_LOCATION model has been stored.
        LocationServer server = LocationServer.start(0);
        SharedPrefHelper prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.applyString("location_url", server.url());
        Robolectric.buildActivity(SplashScreen.class).setup();
        until(() -> prefs.getModel("KEY_LOCATION", LocationOutputModel.class) != null);
        server.stop();
    }

    /** Lets time pass on the main looper (timers, animations) while background work finishes. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds. Each round moves the main looper 100 ms of fake time and sleeps 5 ms
        // of real time so other threads can progress. That gives up to 60 s of looper time and
        // about 3 s of real sleep before giving up.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so a condition that becomes true on
        // the last round still passes, and a timeout fails the test instead of returning quietly.
        assertTrue("still waiting", done.getAsBoolean());
    }

    /** Rows of address, body, type, date. */
    static TableProvider messages(Object... rows) {
        TableProvider messages = TableProvider.install("sms", Telephony.Sms.ADDRESS + " TEXT, "
                + Telephony.Sms.PERSON + " INTEGER, " + Telephony.Sms.BODY + " TEXT, " + Telephony.Sms.DATE + " INTEGER, "
                + Telephony.Sms.TYPE + " INTEGER, " + Telephony.Sms.READ + " INTEGER, " + Telephony.Sms.STATUS + " INTEGER");
        // The rows must come in groups of four, or the last group reads past the array. The type
        // must be an Integer, because a Long fails the cast, while the date can be any Number. For
        // example, messages("555", "hi", 1, 1000L) inserts one row that is marked read, with
        // status -1 and no person.
        for (int i = 0; i < rows.length; i += 4) {
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, (String) rows[i]);
            values.put(Telephony.Sms.BODY, (String) rows[i + 1]);
            values.put(Telephony.Sms.TYPE, (Integer) rows[i + 2]);
            values.put(Telephony.Sms.DATE, ((Number) rows[i + 3]).longValue());
            values.put(Telephony.Sms.READ, 1);
            values.put(Telephony.Sms.STATUS, -1);
            messages.insert(Telephony.Sms.CONTENT_URI, values);
        }
        return messages;
    }

    /** Rows of cached name, number, type, date, duration (seconds). */
    static TableProvider calls(Object... rows) {
        return callLog(TableProvider.class, rows);
    }

    /**
     * Generic so that a TableProvider subclass can be installed under the call log authority,
     * while calls() uses the base class. The cached number type and label columns exist but are
     * never filled from the rows.
     */
    static <T extends TableProvider> T callLog(Class<T> type, Object... rows) {
        T calls = TableProvider.install(type, CallLog.AUTHORITY, CallLog.Calls.CACHED_NAME + " TEXT, "
                + CallLog.Calls.NUMBER + " TEXT, " + CallLog.Calls.TYPE + " INTEGER, " + CallLog.Calls.DATE + " INTEGER, "
                + CallLog.Calls.DURATION + " INTEGER, " + CallLog.Calls.CACHED_NUMBER_TYPE + " INTEGER, "
                + CallLog.Calls.CACHED_NUMBER_LABEL + " TEXT");
        // Groups of five: name, number, type (an Integer), date, and duration (any Number, stored
        // as a long).
        for (int i = 0; i < rows.length; i += 5) {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.CACHED_NAME, (String) rows[i]);
            values.put(CallLog.Calls.NUMBER, (String) rows[i + 1]);
            values.put(CallLog.Calls.TYPE, (Integer) rows[i + 2]);
            values.put(CallLog.Calls.DATE, ((Number) rows[i + 3]).longValue());
            values.put(CallLog.Calls.DURATION, ((Number) rows[i + 4]).longValue());
            calls.insert(CallLog.Calls.CONTENT_URI, values);
        }
        return calls;
    }

    /**
     * The contacts provider as one table of Data rows (raw contacts land in it too); a phone lookup
     * finds the phone rows of exactly that number.
     */
    public static class ContactsTable extends TableProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI with no path segments would fail on get(0) here.
            if (uri.getPathSegments().get(0).equals("phone_lookup")) {
                // The caller's projection, selection, arguments and sort are ignored for a lookup.
                // The number is the last path segment, matched as text against data1
                // (Phone.NUMBER) of phone rows, and only the raw contact id column comes back.
                return super.query(uri, new String[]{ContactsContract.Data.RAW_CONTACT_ID}, "mimetype=? AND data1=?",
                        new String[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, uri.getLastPathSegment()}, null);
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }

        /** A contact as the device holds it: a name row and a phone row. */
        ContactsTable contact(long id, String given, String family, String number) {
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.CONTACT_ID, id);
            name.put(ContactsContract.Data.DISPLAY_NAME, given + " " + family);
            name.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            name.put(CommonDataKinds.StructuredName.DISPLAY_NAME, given + " " + family);
            name.put(CommonDataKinds.StructuredName.GIVEN_NAME, given);
            name.put(CommonDataKinds.StructuredName.FAMILY_NAME, family);
            insert(ContactsContract.Data.CONTENT_URI, name);
            // The phone row starts as a copy of the name row, so it keeps the contact id and
            // display name. data1 (the display name) is replaced by the number and data2 (the
            // given name) by TYPE_MOBILE. The family name in data3 is dropped. For ("Ann", "Lee",
            // "555") this gives data1 "Ann Lee" and then "555".
            ContentValues phone = new ContentValues(name);
            phone.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(CommonDataKinds.Phone.NUMBER, number);
            phone.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
            phone.remove(CommonDataKinds.StructuredName.FAMILY_NAME);
            insert(ContactsContract.Data.CONTENT_URI, phone);
            return this;
        }
    }

    static ContactsTable contacts() {
        StringBuilder columns = new StringBuilder("contact_id INTEGER, raw_contact_id INTEGER, account_name TEXT, "
                + "account_type TEXT, display_name TEXT, mimetype TEXT");
        // Adds columns data1 to data10, all TEXT, which covers every generic data column used by
        // the name and phone rows.
        for (int i = 1; i <= 10; i++) columns.append(", data").append(i).append(" TEXT");
        return TableProvider.install(ContactsTable.class, ContactsContract.AUTHORITY, columns.toString());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Fragment screen, int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller.
        // requireView() throws if the fragment has no view yet.
        return (T) screen.requireView().findViewById(id);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    static void click(Fragment screen, int id) {
        view(screen, id).performClick();
        // Idling runs whatever the click posted to the main looper before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling only requests a layout. The view holder stays null until the looper has laid
        // the row out, hence the wait.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Rows the list holds once it has settled on the expected count. */
    static void expectRows(RecyclerView list, int count) throws InterruptedException {
        // Waits for both an attached adapter and the exact count, so a list that briefly passes
        // the count and then settles on another value does not stop the wait early.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The sheet or dialog of the type that the screen opened last. */
    static <T extends DialogFragment> T sheet(MenuChangeActivity activity, Class<T> type) throws InterruptedException {
        // Waits until at least one fragment of the type exists. The loop then keeps the last match
        // in the manager's list, so an older sheet of the same type is skipped.
        until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        Fragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) last = fragment;
        }
        return type.cast(last);
    }

    static Fragment top(MenuChangeActivity activity) {
        // Reads the top of the activity's own fragment stack, which is not the support fragment
        // manager used by sheet().
        return activity.getFragmentStack().peek();
    }
}
