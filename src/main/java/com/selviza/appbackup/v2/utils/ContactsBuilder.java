/*
 * Reads every contact from Android's contacts provider into a list of ContactData objects, one per
 * row of the Contacts table. For each row it takes the display name and id, then runs separate
 * queries filtered by that id: the Phone and Email tables, and the Data table filtered by MIME
 * type for notes, postal addresses, instant messengers, organizations, events, relations and
 * structured names. Phones, emails, addresses and names keep every matching row. Notes, instant
 * messengers, organizations, events and relations keep only the first matching row. The provider
 * needs the read-contacts permission before any of these queries can be made.
 */
package com.selviza.appbackup.v2.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.selviza.appbackup.v2.models.contact.Address;
import com.selviza.appbackup.v2.models.contact.Company;
import com.selviza.appbackup.v2.models.contact.ContactData;
import com.selviza.appbackup.v2.models.contact.Emails;
import com.selviza.appbackup.v2.models.contact.Events;
import com.selviza.appbackup.v2.models.contact.InstantMessanger;
import com.selviza.appbackup.v2.models.contact.Names;
import com.selviza.appbackup.v2.models.contact.Note;
import com.selviza.appbackup.v2.models.contact.PhoneNumber;
import com.selviza.appbackup.v2.models.contact.Relation;

import java.util.ArrayList;
import java.util.List;

public class ContactsBuilder {


    /**
     * Silences the lint warning that getColumnIndex can return -1 before its result is passed to
     * getString.
     */
    @SuppressLint("Range")
    public List<ContactData> readContacts(Context context) {
        List<ContactData> contactData = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // No projection, selection or sort order is given, so every column of every contact is
        // returned in the provider's default order.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null,
                null, null);
        // With zero rows the loop is skipped and an empty list is returned after the cursor is
        // closed.
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                ContactData cdata = new ContactData();
                // Raw column names are used: "display_name" for the name shown to users and "_id"
                // for the id that all the lookups below filter on.
                cdata.setContactName(cur.getString(cur.getColumnIndex("display_name")));
                cdata.setId(cur.getString(cur.getColumnIndex("_id")));

                // has_phone_number holds "0" or "1". The phone lookup runs only when it is above
                // zero, so contacts without a phone keep a null number list; the other details are
                // read for every contact.
                if (Integer
                        .parseInt(cur.getString(cur.getColumnIndex("has_phone_number"))) > 0) {
                    // In the Phone table, data1 is the number and data2 is the numeric type code,
                    // read here as a string.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            new String[]{cdata.getId()}, null);

                    List<PhoneNumber> phoneNumbers = new ArrayList<>();
                    while (pCur.moveToNext()) {
                        phoneNumbers.add(new PhoneNumber(pCur.getString(pCur.getColumnIndex("data1")),
                                pCur.getString(pCur.getColumnIndex("data2"))));
                    }
                    pCur.close();
                    cdata.setPhoneNumbers(phoneNumbers);
                }

                // Unlike phones, emails are queried for every contact, so this list is always set,
                // even when it is empty.
                List<Emails> emailsList = new ArrayList<>();
                Cursor pCur = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        "contact_id = ?",
                        new String[]{cdata.getId()}, null);
                while (pCur.moveToNext()) {
                    emailsList.add(new Emails(pCur.getString(pCur.getColumnIndex("data1")),
                            pCur.getString(pCur.getColumnIndex("data2"))));
                }
                pCur.close();
                cdata.setEmails(emailsList);

                // Only moveToFirst is used here, so at most one note is kept even if the contact
                // has several note rows.
                List<Note> notes = new ArrayList<>();
                String noteWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " +
                        ContactsContract.Data.MIMETYPE + " = ?";
                String[] noteWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
                // Each new query reassigns pCur only after the previous cursor was closed, so one
                // variable serves all the lookups.
                pCur = cr.query(
                        ContactsContract.Data.CONTENT_URI,
                        null,
                        noteWhere,
                        noteWhereParams, null);
                if (pCur.moveToFirst()) {
                    notes.add(new Note(pCur.getString(pCur.getColumnIndex("data1"))));
                }
                pCur.close();
                cdata.setNotes(notes);

                List<Address> addresses = new ArrayList<>();
                // Postal data lives in the generic Data table: data4 is the street, data5 the PO
                // box, data7 the city, data8 the region, data9 the postcode, data10 the country
                // and data2 the type code. Every matching row becomes one Address.
                String addrWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] addrWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};
                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        addrWhere,
                        addrWhereParams, null);
                while (pCur.moveToNext()) {
                    Address ifpa = new Address();
                    ifpa.setPoBox(pCur.getString(pCur.getColumnIndex("data5")));
                    ifpa.setStreet(pCur.getString(pCur.getColumnIndex("data4")));
                    ifpa.setCity(pCur.getString(pCur.getColumnIndex("data7")));
                    ifpa.setState(pCur.getString(pCur.getColumnIndex("data8")));
                    ifpa.setPostalCode(pCur.getString(pCur.getColumnIndex("data9")));
                    ifpa.setCountry(pCur.getString(pCur.getColumnIndex("data10")));
                    ifpa.setType(pCur.getString(pCur.getColumnIndex("data2")));
                    addresses.add(ifpa);
                }
                pCur.close();
                cdata.setAddresses(addresses);

                // Only the first instant-messenger row is read: data1 is the handle and data2 the
                // type code.
                List<InstantMessanger> ims = new ArrayList<>();
                String imWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] imWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};
                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        imWhere,
                        imWhereParams, null);
                if (pCur.moveToFirst()) {
                    ims.add(new InstantMessanger(pCur.getString(pCur.getColumnIndex("data1")),
                            pCur.getString(pCur.getColumnIndex("data2"))));
                }
                pCur.close();
                cdata.setInstantMessangers(ims);

                // Only the first organization row is read: data1 is the company name and data4 the
                // job title.
                List<Company> organizations = new ArrayList<>();
                String orgWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] orgWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        orgWhere,
                        orgWhereParams, null);
                if (pCur.moveToFirst()) {
                    organizations.add(new Company(pCur.getString(pCur.getColumnIndex("data1")),
                            pCur.getString(pCur.getColumnIndex("data4"))));
                }
                pCur.close();
                cdata.setCompanies(organizations);

                // Only the first event row is read: data1 is the date text and data2 the type
                // code.
                List<Events> events = new ArrayList<>();
                String eventWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] eventWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};

                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        eventWhere,
                        eventWhereParams, null);

                if (pCur.moveToFirst()) {
                    events.add(new Events(pCur.getString(pCur.getColumnIndex("data1")),
                            pCur.getString(pCur.getColumnIndex("data2"))));
                }
                pCur.close();
                cdata.setEvents(events);

                // Only the first relation row is read: data1 is the related name and data2 the
                // type code.
                List<Relation> relations = new ArrayList<>();
                String relWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] relWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE};
                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        relWhere,
                        relWhereParams, null);
                if (pCur.moveToFirst()) {
                    relations.add(new Relation(pCur.getString(pCur.getColumnIndex("data1")),
                            pCur.getString(pCur.getColumnIndex("data2"))));
                }
                pCur.close();
                cdata.setRelations(relations);

                // Every structured-name row is read, with columns located through the
                // StructuredName constants rather than raw data column names.
                List<Names> names = new ArrayList<>();
                String nameWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] nameWhereParams = new String[]{cdata.getId(),
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
                pCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null,
                        nameWhere,
                        nameWhereParams, null);
                while (pCur.moveToNext()) {
                    Names imKeyData = new Names();
                    int index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
                    imKeyData.setFullName(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                    imKeyData.setFirstName(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                    imKeyData.setSurname(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX);
                    imKeyData.setNamePrefix(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);
                    imKeyData.setMiddleName(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX);
                    imKeyData.setNameSuffix(pCur.getString(index));


                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME);
                    imKeyData.setPhoneticFirst(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME);
                    imKeyData.setPhoneticMiddle(pCur.getString(index));

                    index = pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME);
                    imKeyData.setPhoneticLast(pCur.getString(index));

                    names.add(imKeyData);
                }
                pCur.close();
                cdata.setNameData(names);

                // The contact is added only after all its lookups are done, so the list order
                // follows the main cursor's row order.
                contactData.add(cdata);
            }
        }
        // Closed after the loop; each per-contact cursor was already closed inside it.
        cur.close();
        return contactData;
    }
}
