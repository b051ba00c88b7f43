/*
 * Robolectric tests of the home screen. The setup step fills fake contacts, SMS and call-log
 * tables so the first three category tiles have known counts. Each test then builds the home
 * activity through TestUser and reads or taps the tiles of its menu grid. Taps go through open,
 * which returns the fragment the tap pushed and pops it again, so one home activity serves every
 * tile in turn. After each test TestBilling.unpay is called, so a purchase made in one test is not
 * carried into the next.
 */
package com.selviza.appbackup.v2.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestBilling;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.utils.TableProvider;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Home: the six categories with the device's counts, and where each of them and the header lead. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * The three runtime permissions behind the phone-data tiles. The first test grants them before
     * the home is built so the counts show; the second builds the home without them.
     */
    private static final String[] PHONE_DATA = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Two contacts, one message and three calls on the device. */
    @Before
    public void phoneData() {
        // Registers a table under the contacts authority for the data rows inserted below. The
        // column list fixes which columns those rows can fill.
        TableProvider contacts = TableProvider.install(ContactsContract.AUTHORITY, "contact_id INTEGER, mimetype TEXT, "
                + "display_name TEXT, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10");
        for (String name : new String[]{"Ann", "Bob"}) {
            ContentValues values = new ContentValues();
            // An int plus a char is an int, so the ids differ: "Ann" gives 3 + 'A' (65) = 68, and
            // "Bob" gives 3 + 66 = 69. The two rows therefore count as two contacts.
            values.put(ContactsContract.Data.CONTACT_ID, name.length() + name.charAt(0));
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.Data.DISPLAY_NAME, name);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            contacts.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        // The authority "sms" is the one that Telephony.Sms.CONTENT_URI points at, so the insert
        // below reaches this table.
        TableProvider messages = TableProvider.install("sms", "address TEXT, person INTEGER, body TEXT, date INTEGER, "
                + "type INTEGER, read INTEGER, status INTEGER");
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "555-0101");
        sms.put(Telephony.Sms.BODY, "See you at noon");
        sms.put(Telephony.Sms.DATE, 1000L);
        // Only the address, body, date and type are set, and the type is inbox. The other columns
        // stay empty.
        sms.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX);
        messages.insert(Telephony.Sms.CONTENT_URI, sms);
        TableProvider calls = TableProvider.install(CallLog.AUTHORITY, "name TEXT, number TEXT, type INTEGER, date INTEGER, duration INTEGER");
        // Three incoming calls with distinct numbers (555-0100 to 555-0102) and dates (1000 to
        // 1002), which gives the count of 3 the home test expects.
        for (int i = 0; i < 3; i++) {
            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, "555-010" + i);
            call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            call.put(CallLog.Calls.DATE, 1000L + i);
            call.put(CallLog.Calls.DURATION, 30L);
            calls.insert(CallLog.Calls.CONTENT_URI, call);
        }
    }

    /**
     * Runs after every test, including tests that never paid, so no owned product leaks into later
     * tests.
     */
    @After
    public void unpay() {
        TestBilling.unpay();
    }

    /**
     * Measuring and laying out the grid first is required. A RecyclerView binds no view holders
     * until a layout pass, and findViewHolderForAdapterPosition would return null. The 1080 by
     * 4000 box is meant to be tall enough for all six tiles, and the layout is redone on every
     * call rather than cached.
     */
    private static View category(MenuChangeActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.menuRecycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view; returns the screen it put on top and goes back to home. */
    private static Fragment open(MenuChangeActivity home, View view) {
        // The idle after the click lets the fragment transaction run before the stack is read.
        view.performClick();
        TestUser.idle();
        Fragment top = home.getFragmentStack().peek();
        // Popping and idling again returns the activity to home, so the next tap starts from the
        // same screen.
        home.getFragmentStack().pop();
        TestUser.idle();
        return top;
    }

    @Test
    public void homeShowsTheSixCategoriesWithTheDevicesCountsAndEachOpensItsScreen() {
        // Granted before TestUser.home builds the activity, so the tiles read and show the counts.
        shadowOf(app).grantPermissions(PHONE_DATA);
        MenuChangeActivity home = TestUser.home();

        // Titles and counts of the first three tiles, which match the rows phoneData inserts: 2
        // contacts, 1 message, 3 calls.
        String[][] shown = {{"Contacts", "2"}, {"Messages", "1"}, {"Call Logs", "3"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], ((TextView) category(home, i).findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(shown[i][1], ((TextView) category(home, i).findViewById(R.id.txtItemCount)).getText().toString());
        }
        // The grid holds six tiles, but only the first three show a count: tile 4 carries a ribbon
        // and tile 5 hides its count.
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.menuRecycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, category(home, 4).findViewById(R.id.ribbon).getVisibility());
        assertEquals(View.GONE, category(home, 5).findViewById(R.id.txtItemCount).getVisibility());

        // One list fragment, SmsBackupFragment, serves all three phone-data tiles, told apart by
        // its "flag" argument: Contacts gives 2, Messages 1, Call Logs 3.
        int[] flags = {2, 1, 3};
        for (int i = 0; i < flags.length; i++) {
            Fragment list = open(home, category(home, i));
            assertTrue(list instanceof SmsBackupFragment);
            assertEquals(flags[i], list.getArguments().getInt("flag"));
        }
        assertTrue(open(home, category(home, 3)) instanceof ApplicationsFragment);
        assertTrue(open(home, category(home, 4)) instanceof PlansFragment);   // a free user is offered the plans
        // Tile 5 pushes no fragment. It starts an activity, read back from the shadow as a chooser
        // intent.
        category(home, 5).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The wrapped intent asks for the DocumentsContract directory MIME type, that is, a folder
        // picker.
        assertEquals("vnd.android.document/directory", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Each of the three header views leads to its own screen. The profile view opens
        // LoginFragment with flag 6.
        assertTrue(open(home, home.findViewById(R.id.premium)) instanceof PlansFragment);
        assertTrue(open(home, home.findViewById(R.id.cardAPK)) instanceof SearchApkFragment);
        Fragment login = open(home, home.findViewById(R.id.profile));
        assertTrue(login instanceof LoginFragment);
        assertEquals(6, login.getArguments().getInt("flag"));
    }

    @Test
    public void aPhoneDataCategoryAsksForItsPermissionFirst() {
        // No permission is granted here, so tile 0 hides its count.
        MenuChangeActivity home = TestUser.home();
        assertEquals(View.GONE, category(home, 0).findViewById(R.id.txtItemCount).getVisibility());

        // Tapping the tile asks for the contacts permission instead of opening the list.
        category(home, 0).performClick();
        TestUser.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(PHONE_DATA);
        // new int[1] holds a single 0, which is PackageManager.PERMISSION_GRANTED. The permissions
        // are also granted in the shadow so a later check passes as well.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        TestUser.idle();

        // Once the result arrives, the contacts list (flag 2) is open with no second tap.
        Fragment contacts = home.getFragmentStack().peek();
        assertTrue(contacts instanceof SmsBackupFragment);
        assertEquals(2, contacts.getArguments().getInt("flag"));
    }

    @Test
    public void mediaAndDocsOpensTheCloudMediaScreensForASignedInSubscriber() {
        // A signed-in subscriber is set up before the home is built.
        TestUser.subscriber("media@example.com");
        MenuChangeActivity home = TestUser.home();

        while (shadowOf(home).getNextStartedActivity() != null) ;   // what sign-in and the purchase opened
        // The loop before this line drains every start already queued, so the peek below sees only
        // the start this tap causes.
        category(home, 4).performClick();
        // For a subscriber, tile 4 starts MediaDocActivity instead of pushing the plans.
        assertEquals(MediaDocActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        MediaDocActivity media = TestUser.next(home, MediaDocActivity.class);
        assertTrue(media.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainMediaFragment);
        assertEquals("Test User", ((TextView) media.findViewById(R.id.txtSubTitle)).getText().toString());
        // 10240 MB is 10 × 1024, the same 10 GB the plans test shows for the monthly plan that a
        // subscriber's restore records.
        assertEquals("0.0 / 10240 MB", ((TextView) media.findViewById(R.id.txtSpace)).getText().toString());
    }
}
