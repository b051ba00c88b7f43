/*
 * Runs one query over all data rows, sorted by display name, and folds them into one Contact per
 * contact id. A map keyed by that id collects the contacts, and each row is dispatched on its
 * mimetype to fill either a single-valued field or append to a list. CursorHelper reads the
 * columns that projection() requests, so a column it needs must also be added there. The cursor is
 * closed on every path before the list is returned.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the device's contacts from the ContactsContract.Data rows. Each row holds one kind of
 * data, told by its mimetype, and the rows of one contact share its contact id.
 */
public class Query {

    private final Context context;

    /**
     * Package-private, so instances are made only from this package.
     */
    Query(Context context) {
        this.context = context;
    }

    /**
     * Returns every contact in display-name order, each with its name parts, numbers, e-mails,
     * addresses, events, websites, company and note. Rows of other kinds are skipped.
     */
    public List<Contact> find() {
        // Insertion order is kept, so contacts come out in the order their first row appears,
        // which is display-name order from the sort.
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // A null selection and null arguments ask for every data row of every contact.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                projection(), null, null, ContactsContract.Data.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) return new ArrayList<>();
        try {
            CursorHelper helper = new CursorHelper(cursor);
            while (cursor.moveToNext()) {
                // The first row seen for an id creates the contact and fixes its display name.
                // Later rows for that id reuse it.
                Contact contact = contacts.get(helper.getContactId());
                if (contact == null) {
                    contact = new Contact();
                    contact.displayName = helper.getDisplayName();
                    contacts.put(helper.getContactId(), contact);
                }
                // Every row is passed on, including the one that just created the contact, so its
                // data is not lost.
                add(contact, helper);
            }
        } finally {
            // Runs even if reading a row throws, so the cursor is never left open.
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }

    private static void add(Contact contact, CursorHelper helper) {
        String mimeType = helper.getMimeType();
        // A row with no mimetype adds nothing. A mimetype that no case lists also falls through
        // without effect.
        if (mimeType == null) return;
        switch (mimeType) {
            case CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                // Single-valued fields are overwritten, so if a contact has two name rows, the
                // later row's values win. The same holds for company, title and note below.
                contact.givenName = helper.getGivenName();
                contact.familyName = helper.getFamilyName();
                contact.middleName = helper.getMiddleName();
                break;
            case CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                PhoneNumber phoneNumber = helper.getPhoneNumber();
                // A null result from the helper adds nothing. The list fields grow by one entry
                // per row, and duplicates are kept.
                if (phoneNumber != null) contact.phoneNumbers.add(phoneNumber);
                break;
            case CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                Email email = helper.getEmail();
                if (email != null) contact.emails.add(email);
                break;
            case CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                Address address = helper.getAddress();
                if (address != null) contact.addresses.add(address);
                break;
            case CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                Event event = helper.getEvent();
                if (event != null) contact.events.add(event);
                break;
            case CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                contact.companyName = helper.getCompanyName();
                contact.companyTitle = helper.getCompanyTitle();
                break;
            case CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                String website = helper.getWebsite();
                if (website != null) contact.websites.add(website);
                break;
            case CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                contact.note = helper.getNote();
                break;
        }
    }

    /**
     * The columns CursorHelper reads. Several kinds share a generic data column, so each column is
     * asked for once.
     */
    private static String[] projection() {
        // A set removes repeats while keeping order. For example, the Phone, Email and Event TYPE
        // constants all name the same generic column, so those three adds give one entry.
        Set<String> columns = new LinkedHashSet<>();
        columns.add(ContactsContract.Data.CONTACT_ID);
        columns.add(ContactsContract.Data.MIMETYPE);
        columns.add(ContactsContract.Data.DISPLAY_NAME);
        columns.add(CommonDataKinds.StructuredName.GIVEN_NAME);
        columns.add(CommonDataKinds.StructuredName.FAMILY_NAME);
        columns.add(CommonDataKinds.StructuredName.MIDDLE_NAME);
        columns.add(CommonDataKinds.Organization.COMPANY);
        columns.add(CommonDataKinds.Organization.TITLE);
        columns.add(CommonDataKinds.Website.URL);
        columns.add(CommonDataKinds.Note.NOTE);
        columns.add(CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
        columns.add(CommonDataKinds.StructuredPostal.TYPE);
        columns.add(CommonDataKinds.StructuredPostal.LABEL);
        columns.add(CommonDataKinds.StructuredPostal.STREET);
        columns.add(CommonDataKinds.StructuredPostal.CITY);
        columns.add(CommonDataKinds.StructuredPostal.REGION);
        columns.add(CommonDataKinds.StructuredPostal.POSTCODE);
        columns.add(CommonDataKinds.StructuredPostal.COUNTRY);
        columns.add(CommonDataKinds.Phone.NUMBER);
        columns.add(CommonDataKinds.Phone.NORMALIZED_NUMBER);
        columns.add(CommonDataKinds.Phone.TYPE);
        columns.add(CommonDataKinds.Phone.LABEL);
        columns.add(CommonDataKinds.Email.ADDRESS);
        columns.add(CommonDataKinds.Email.TYPE);
        columns.add(CommonDataKinds.Email.LABEL);
        columns.add(CommonDataKinds.Event.START_DATE);
        columns.add(CommonDataKinds.Event.TYPE);
        columns.add(CommonDataKinds.Event.LABEL);
        return columns.toArray(new String[0]);
    }
}
