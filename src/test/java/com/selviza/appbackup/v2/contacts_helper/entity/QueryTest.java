/*
 * Checks how the app's contacts reader turns the contacts provider's Data rows into one Contact
 * per contact id. DataProvider is registered under ContactsContract.AUTHORITY, so the reader's
 * queries to that authority reach it. It ignores the uri, selection and sort order and answers
 * every stored row in whatever columns are asked for. The rows for the two contacts are mixed
 * together, so the test shows the reader groups them by contact id and reads each kind's columns
 * according to its MIME type.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.selviza.appbackup.v2.utils.ContactUtils;
import com.selviza.appbackup.v2.utils.LiveDataWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    /**
     * The contacts provider's Data rows: one row per data item, each holding the columns of its
     * kind, answered in the columns asked for.
     */
    public static class DataProvider extends ContentProvider {
        /**
         * Static, so it outlives a single test and a provider instance; the test clears it before
         * adding rows.
         */
        static final List<Map<String, Object>> rows = new ArrayList<>();

        /**
         * The extra columns come as name, value pairs. Row(2, "Bob Roy", Photo's type) with no
         * pairs holds only the id, name and MIME type. An odd count would read past the end of the
         * array.
         */
        static void row(long contactId, String name, String mimeType, Object... columns) {
            Map<String, Object> row = new HashMap<>();
            row.put(ContactsContract.Data.CONTACT_ID, contactId);
            row.put(ContactsContract.Data.DISPLAY_NAME, name);
            row.put(ContactsContract.Data.MIMETYPE, mimeType);
            for (int i = 0; i < columns.length; i += 2) row.put((String) columns[i], columns[i + 1]);
            rows.add(row);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                // A column the row lacks comes back null, so a phone row asked for GIVEN_NAME
                // yields null there.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theContactsReaderGathersEachContactsRowsByKind() throws InterruptedException {
        // The static list may still hold rows from another test in the same run.
        DataProvider.rows.clear();
        DataProvider.row(1, "Ann Lee", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.GIVEN_NAME, "Ann", CommonDataKinds.StructuredName.FAMILY_NAME, "Lee");
        DataProvider.row(2, "Bob Roy", CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER, "555-0101", CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
        // Ann's phone has a custom type, so its label column is what names it.
        DataProvider.row(1, "Ann Lee", CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER, "555-0199", CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_CUSTOM,
                CommonDataKinds.Phone.LABEL, "Boat");
        DataProvider.row(1, "Ann Lee", CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.ADDRESS, "ann@example.com", CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_WORK);
        DataProvider.row(1, "Ann Lee", CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.COMPANY, "Acme", CommonDataKinds.Organization.TITLE, "Chemist");
        DataProvider.row(1, "Ann Lee", CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                CommonDataKinds.Website.URL, "https://ann.example.com");
        DataProvider.row(2, "Bob Roy", CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                CommonDataKinds.Event.START_DATE, "1990-04-01", CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_BIRTHDAY);
        // A photo row with no photo columns; Bob still gets no email or name parts from it.
        DataProvider.row(2, "Bob Roy", CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        Robolectric.setupContentProvider(DataProvider.class, ContactsContract.AUTHORITY);

        // as the backup and export screens read the device's contacts
        List<Contact> contacts = (List<Contact>) LiveDataWait.await(
                ContactUtils.getInstance(RuntimeEnvironment.getApplication()).getAllContacts()).getData();

        // Eight rows over two contact ids give two contacts.
        assertEquals(2, contacts.size());
        Contact ann = contacts.get(0);
        assertEquals("Ann Lee", ann.getDisplayName());
        assertEquals("Ann", ann.getGivenName());
        assertEquals("Lee", ann.getFamilyName());
        // Only the one phone row with contact id 1 belongs to Ann; Bob's mobile number is not
        // mixed in.
        assertEquals(1, ann.getPhoneNumbers().size());
        assertEquals("555-0199", ann.getPhoneNumbers().get(0).getNumber());
        assertEquals(PhoneNumber.Type.CUSTOM, ann.getPhoneNumbers().get(0).getType());
        // A custom type keeps its label.
        assertEquals("Boat", ann.getPhoneNumbers().get(0).getLabel());
        assertEquals(Email.Type.WORK, ann.getEmails().get(0).getType());
        assertEquals("Acme", ann.getCompanyName());
        assertEquals("Chemist", ann.getCompanyTitle());
        assertEquals("https://ann.example.com", ann.getWebsites().get(0));
        // Ann's events list is empty rather than null, because the only event row belongs to Bob.
        assertTrue(ann.getEvents().isEmpty());

        Contact bob = contacts.get(1);
        // TYPE_MOBILE is read as CELL.
        assertEquals(PhoneNumber.Type.CELL, bob.getPhoneNumbers().get(0).getType());
        assertEquals(Event.Type.BIRTHDAY, bob.getEvents().get(0).getType());
        // Bob has no structured-name row, so his given name stays null while his emails list is
        // empty rather than null.
        assertNull(bob.getGivenName());
        assertTrue(bob.getEmails().isEmpty());
    }
}
