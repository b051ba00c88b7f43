/*
 * Inserts contacts into the Android contacts provider and looks them up by phone number.
 * addContact first calls contactExists, which queries PhoneLookup with the contact's first number.
 * Only on a miss does it build a single ContentProviderOperation batch: a raw-contact insert
 * followed by data-row inserts that back-reference it, every URI passed through
 * addCallerIsSyncAdapterParameter. After applyBatch succeeds, each result id is handed to
 * generateInsertOperations, which fills ContentValues through getWithLabelCV and getStringTypeCV.
 * updateMyContact separately attaches two extra data rows to the raw contact whose data row
 * matches a number exactly, and the only state the methods share is the MIMETYPE string.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContactsManager {

    /**
     * Custom data-row MIME type, written only by updateMyContact for the second row it inserts.
     */
    private static String MIMETYPE = "vnd.android.cursor.item/com.my_app.contact_item";

    /**
     * Inserts the contact only when its first phone number is non-empty and no existing contact
     * matches that number. Returns true only when applyBatch finishes. Any
     * exception is printed and the method returns false. The phone, email, event, address and
     * website lists must be non-null, because they are read without a null check.
     */
    public static boolean addContact(Context context,Contact contact) {

        // Starts empty, so a contact with no phone numbers fails the check below and returns false
        // without any provider query.
        String number="";
        if (contact.getPhoneNumbers().size()>0) {
            // Only the first number is used for the duplicate check; the other numbers are still
            // inserted later but are never looked up.
            number= contact.getPhoneNumbers().get(0).getNumber();
        }
        // A null or empty first number skips everything and falls through to return false, so a
        // contact without a usable first number is never inserted.
        if (number!=null && !number.isEmpty()) {
            Log.w("Mobile",number);
            // On a match the contact is only logged as existing and false is returned, so adding
            // the same contact twice stores it once, as long as the provider lookup finds its
            // first number.
            if (!contactExists(context,number)) {
                ContentResolver cr = context.getContentResolver();
                // Order matters: the raw-contact insert must stay at index 0, because every
                // data-row operation below back-references result 0 for its RAW_CONTACT_ID.
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                // A null account name and type create a local raw contact bound to no account. The
                // caller-is-syncadapter flag tells the provider the change comes from a sync
                // adapter, so the row is not marked dirty for upload.
                operations.add(ContentProviderOperation
                        .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.RawContacts.CONTENT_URI, true))
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .build());

                // withValueBackReference fills RAW_CONTACT_ID at apply time with the id from
                // results[0], the raw contact inserted just before, so no id has to be known while
                // the batch is built.
                operations.add(ContentProviderOperation
                        .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getGivenName())
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamilyName())
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getDisplayName())
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, contact.getMiddleName())
                        .build());

                // One Phone row per number, including the first one used in the lookup.
                // PhoneNumber.Type.toValue turns the enum type into the provider's integer code,
                // and the normalized number is stored alongside the raw one.
                for (int i = 0; i < contact.getPhoneNumbers().size(); i++) {
                    operations.add(ContentProviderOperation
                            .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhoneNumbers().get(i).getNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, PhoneNumber.Type.toValue(contact.getPhoneNumbers().get(i).getType()))
                            .withValue(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, contact.getPhoneNumbers().get(i).getNormalizedNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, contact.getPhoneNumbers().get(i).getLabel())
                            .build());
                }

                // One Email row per address, typed through Email.Type.toValue; the label is
                // written whatever the type is.
                for (int i = 0; i < contact.getEmails().size(); i++) {
                    operations.add(ContentProviderOperation
                            .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                            .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, contact.getEmails().get(i).getAddress())
                            .withValue(ContactsContract.CommonDataKinds.Email.LABEL, contact.getEmails().get(i).getLabel())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, Email.Type.toValue(contact.getEmails().get(i).getType()))
                            .build());
                }

                // One Event row per event; START_DATE takes the entity's string as it is, with no
                // date parsing here.
                for (int i = 0; i < contact.getEvents().size(); i++) {
                    operations.add(ContentProviderOperation
                            .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                            .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, contact.getEvents().get(i).getStartDate())
                            .withValue(ContactsContract.CommonDataKinds.Event.LABEL, contact.getEvents().get(i).getLabel())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, Event.Type.toValue(contact.getEvents().get(i).getType()))
                            .build());
                }

                // One StructuredPostal row per address, carrying both the formatted text and the
                // split fields. Its MIMETYPE key is taken from the Email class, but that constant
                // names the same mimetype column that every data kind shares.
                for (int i = 0; i < contact.getAddresses().size(); i++) {
                    operations.add(ContentProviderOperation
                            .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.CommonDataKinds.Email.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, contact.getAddresses().get(i).getFormattedAddress())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, contact.getAddresses().get(i).getCity())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, contact.getAddresses().get(i).getCountry())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, contact.getAddresses().get(i).getRegion())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, contact.getAddresses().get(i).getStreet())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, contact.getAddresses().get(i).getPostcode())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, contact.getAddresses().get(i).getLabel())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, Address.Type.toValue(contact.getAddresses().get(i).getType()))
                            .build());
                }

                // Each website string becomes the URL of a Website row; no type or label is set.
                for (int i = 0; i < contact.getWebsites().size(); i++) {
                    operations.add(ContentProviderOperation
                            .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Website.URL, contact.getWebsites().get(i))
                            .build());
                }

                // The note row and the organization row below are added unconditionally, so every
                // inserted contact gets both rows, even when the note, title or company is null.
                operations.add(ContentProviderOperation
                        .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                        .withValueBackReference(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                        .build());

                operations.add(ContentProviderOperation
                        .newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI, true))
                        .withValueBackReference(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getCompanyTitle())
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getCompanyName())
                        .build());

                try {
                    // applyBatch returns one result per operation, in order, so results[0] is the
                    // raw contact's URI and the rest are data-row URIs. Provider and batch
                    // failures throw and are caught below, and false is then returned.
                    ContentProviderResult[] results = cr.applyBatch(ContactsContract.AUTHORITY, operations);

                    // The initial capacity of 100 is only a sizing hint; the list grows if
                    // generateInsertOperations adds more.
                    ArrayList<ContentValues> contentValues = new ArrayList<>(100);
                    int[] contactIds = new int[results.length];
                    // Each result URI ends in the new row's numeric id. Example: a contact with
                    // one phone and one email yields 6 results (raw contact, name, phone, email,
                    // note, organization), so generateInsertOperations runs 6 times, once per id,
                    // and contactIds holds those 6 ids, data-row ids included.
                    for (int i = 0; i < results.length; i++) {
                        String uri = results[i].uri.getLastPathSegment();
                        // parseInt throws NumberFormatException for a non-numeric segment, and the
                        // catch below then returns false even though the batch has already been
                        // applied.
                        int id = Integer.parseInt(uri);
                        generateInsertOperations(contentValues, contact, id);
                        contactIds[i] = id;
                    }

                    Log.w("Ststus", "Not Exist "+contact.getDisplayName());
                    return true;
                } catch (Exception exp) {

                    exp.printStackTrace();
                }
            }else {
                Log.w("Ststus", "Exist "+contact.getDisplayName());
            }
        }
        return false;
    }

    /**
     * For one id, adds one ContentValues per phone, address, email, event and website to the
     * caller's list, then one for the note and one for the company name, each only when non-empty.
     * Example: two phones, one email, an empty note and a non-empty company name add 4 entries.
     * Unlike the batch in addContact, the company title is left out.
     */
    private static void generateInsertOperations(List<ContentValues> contentValueses, Contact contact, int id) {

        for (PhoneNumber number : contact.getPhoneNumbers()) {
            contentValueses.add(getWithLabelCV(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number, id));
        }

        for (Address address : contact.getAddresses()) {
            contentValueses.add(getWithLabelCV(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, address, id));
        }

        for (Email email : contact.getEmails()) {
            contentValueses.add(getWithLabelCV(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email, id));
        }

        for (Event event : contact.getEvents()) {
            contentValueses.add(getWithLabelCV(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, event, id));
        }

        for (String website : contact.getWebsites()) {
            contentValueses.add(getStringTypeCV(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, website, id));
        }

        if (contact.getNote() != null && !contact.getNote().isEmpty())
            contentValueses.add(getStringTypeCV(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, contact.getNote(), id));

        if (contact.getCompanyName() != null && !contact.getCompanyName().isEmpty())
            contentValueses.add(getStringTypeCV(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, contact.getCompanyName(), id));
    }

    /**
     * Fills one data row for a phone, address, email or event, chosen by instanceof; an object of
     * any other type yields an empty ContentValues. Each branch writes RAW_CONTACT_ID and MIMETYPE
     * first and stores the type as the integer code from the entity's Type.toValue.
     */
    private static ContentValues getWithLabelCV(String mimeType, Object object, int id) {

        ContentValues cv = new ContentValues();
        if (object instanceof PhoneNumber) {
            PhoneNumber number = (PhoneNumber) object;

            cv.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, id);
            cv.put(ContactsContract.Data.MIMETYPE, mimeType);
            cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number.getNumber());
            cv.put(ContactsContract.CommonDataKinds.Phone.TYPE, PhoneNumber.Type.toValue(number.getType()));
            // Unlike the Phone rows in addContact's batch, no NORMALIZED_NUMBER is written here.
            cv.put(ContactsContract.CommonDataKinds.Phone.LABEL, number.getLabel());
        }

        if (object instanceof Address) {
            Address address = (Address) object;

            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, id);
            cv.put(ContactsContract.Data.MIMETYPE, mimeType);
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.getFormattedAddress());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, Address.Type.toValue(address.getType()));
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getLabel());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getRegion());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getPostcode());
            cv.put(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry());
        }

        if (object instanceof Email) {
            Email email = (Email) object;

            cv.put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, id);
            cv.put(ContactsContract.Data.MIMETYPE, mimeType);
            cv.put(ContactsContract.CommonDataKinds.Email.ADDRESS, email.getAddress());
            cv.put(ContactsContract.CommonDataKinds.Email.TYPE, Email.Type.toValue(email.getType()));
            cv.put(ContactsContract.CommonDataKinds.Email.LABEL, email.getLabel());
        }

        if (object instanceof Event) {
            Event event = (Event) object;

            cv.put(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, id);
            cv.put(ContactsContract.Data.MIMETYPE, mimeType);
            cv.put(ContactsContract.CommonDataKinds.Event.START_DATE, event.getStartDate());
            cv.put(ContactsContract.CommonDataKinds.Event.TYPE, Event.Type.toValue(event.getType()));
            cv.put(ContactsContract.CommonDataKinds.Event.LABEL, event.getLabel());
        }

        return cv;
    }

    /**
     * Stores one string in Website.DATA, which is the generic data1 column. Website.URL, Note.NOTE
     * and Organization.COMPANY all map to that same column, so this one helper serves websites,
     * notes and company names alike.
     */
    private static ContentValues getStringTypeCV(String mimeType, String value, int id) {

        ContentValues cv = new ContentValues();

        cv.put(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID, id);
        cv.put(ContactsContract.CommonDataKinds.Website.MIMETYPE, mimeType);
        cv.put(ContactsContract.CommonDataKinds.Website.DATA, value);

        return cv;
    }


    /**
     * Appends caller_is_syncadapter=true when the flag is set and otherwise returns the URI
     * unchanged; every call in this class passes true.
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri, boolean isSyncOperation) {
        if (isSyncOperation) {
            return uri.buildUpon()
                    .appendQueryParameter(android.provider.ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                    .build();
        } else {
            return uri;
        }
    }

    /**
     * Finds data rows whose Phone.NUMBER column equals number as exact text, with no
     * normalization, so a stored number with different spacing or prefix is not matched.
     * Phone.NUMBER is the generic data1 column and the selection does not filter by MIME type, so
     * a row of any kind holding that exact text also matches.
     */
    public static void updateMyContact(Context context,String number)
    {
        ContentResolver cr = context.getContentResolver();
        // -1 marks that no matching row was found; it is tested only after the cursor is closed.
        int rawContactId = -1;
        Cursor dataCursor = cr.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.CONTACT_ID},
                ContactsContract.CommonDataKinds.Phone.NUMBER + "= ?", new String[]{number}, null);
        if (dataCursor != null && dataCursor.moveToFirst()) {
            // Each pass overwrites rawContactId, so with several matches the last row's raw
            // contact is the one that gets the new rows. The four projected columns are only
            // logged.
            do {
                rawContactId = dataCursor.getInt(0);
                Log.i("", String.valueOf(dataCursor.getString(0)));
                Log.i("", String.valueOf(dataCursor.getString(1)));
                Log.i("", String.valueOf(dataCursor.getString(2)));
                Log.i("", String.valueOf(dataCursor.getString(3)));
            } while (dataCursor.moveToNext());
        }
        if (dataCursor != null) {
            // Closed before the batch, so the cursor is released whether or not an id was found.
            dataCursor.close();
        }
        if (rawContactId != -1) {
            ArrayList<ContentProviderOperation> mObList = new ArrayList<ContentProviderOperation>();
            // Adds an Email row with data1 "sample" and a row of the custom MIMETYPE with data1 to
            // data3 set to "profile", both attached directly to the found raw contact id. These
            // URIs skip addCallerIsSyncAdapterParameter, unlike every insert in addContact.
            mObList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA1, "sample")
                    .build());
            mObList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                    .withValue(ContactsContract.Data.MIMETYPE, MIMETYPE)
                    .withValue(ContactsContract.Data.DATA1, "profile")
                    .withValue(ContactsContract.Data.DATA2, "profile")
                    .withValue(ContactsContract.Data.DATA3, "profile")
                    .build());
            // Failures are only printed and the method returns void, so the caller cannot tell
            // whether the rows were written.
            try {
                cr.applyBatch(ContactsContract.AUTHORITY, mObList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i("Tag", "id not found");
        }

    }


    /**
     * Returns true when PhoneLookup finds at least one contact for number, and false for a null
     * number without running a query. PhoneLookup compares numbers loosely rather than as exact
     * text, unlike the query in updateMyContact.
     */
    public static boolean contactExists(Context context,String number) {
/// number is the phone number
        if(number==null)
        {
            return false;
        }
        // The number is encoded because it becomes a URI path segment; characters such as '#' or
        // '/' would otherwise change the path.
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        // Only whether any row exists matters; no column of the result is read.
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
        // The finally block closes the cursor on both the early true path and the final false
        // path.
        try {
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    public static List<Contact> getMyContacts() {
        return null;
    }


}
