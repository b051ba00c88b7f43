/*
 * Reads typed values from the row a Contacts Data cursor currently points at and builds entity
 * objects from them. Every getter looks up its column by name through getString, getInt or
 * getLong, which return null when the column is missing from the projection, so one helper serves
 * any projection. The address, phone, email and event getters return null when their main value is
 * null. They map the stored integer type through the entity's Type.fromValue, using UNKNOWN for a
 * missing type, and read LABEL only for the CUSTOM type. The helper never moves or closes the
 * cursor, so the caller positions it and owns its lifetime.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

class CursorHelper {

    private final Cursor cursor;

    CursorHelper(Cursor cursor) { this.cursor = cursor; }

    /**
     * Boxed, so a missing CONTACT_ID column gives null instead of 0.
     */
    Long getContactId() { return getLong(cursor, ContactsContract.Data.CONTACT_ID); }

    String getMimeType() { return getString(cursor, ContactsContract.Data.MIMETYPE); }

    String getDisplayName() { return getString(cursor, ContactsContract.Data.DISPLAY_NAME); }

    String getGivenName() { return getString(cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME); }

    String getFamilyName() { return getString(cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME); }

    String getMiddleName() { return getString(cursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME); }

    String getCompanyName() {
        return getString(cursor, ContactsContract.CommonDataKinds.Organization.COMPANY);
    }

    String getCompanyTitle() {
        return getString(cursor, ContactsContract.CommonDataKinds.Organization.TITLE);
    }

    String getWebsite() {
        return getString(cursor, ContactsContract.CommonDataKinds.Website.URL);
    }

    String getNote() {
        return getString(cursor, ContactsContract.CommonDataKinds.Note.NOTE);
    }

    /**
     * FORMATTED_ADDRESS, Phone.NUMBER, Email.ADDRESS and Event.START_DATE all name the same data1
     * column. On a row of another kind this getter therefore still builds an object from that
     * text; the null check rejects only rows with no data1, and the caller must check getMimeType
     * to pick the matching getter.
     */
    Address getAddress() {

        String address = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
        if (address == null) return null;
        Integer type = getInt(cursor, ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
        Address.Type addressType;
        if (type == null)
            addressType = Address.Type.UNKNOWN;
        else
            addressType = Address.Type.fromValue(type);
        String street = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.STREET);
        String city = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.CITY);
        String region = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.REGION);
        String postcode = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
        String country = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
        // Only a CUSTOM type reads LABEL and passes it to the label constructor; every other type,
        // UNKNOWN included, uses the constructor that takes the enum.
        if (!addressType.equals(Address.Type.CUSTOM))

            return new Address(address, street, city, region, postcode, country, addressType);
        else {

            String label = getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.LABEL);
            return new Address(address, street, city, region, postcode, country, label);
        }
    }

    PhoneNumber getPhoneNumber() {

        String number = getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
        if (number == null) return null;

        // NORMALIZED_NUMBER exists only from API 16 (JELLY_BEAN), so older devices get null here
        // without a column lookup.
        String normalizedNumber =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? getString(cursor, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                : null;

        Integer type = getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE);
        PhoneNumber.Type phoneNumberType;
        if (type == null)
            phoneNumberType =  PhoneNumber.Type.UNKNOWN;
        else
            phoneNumberType = PhoneNumber.Type.fromValue(type);
        if (!phoneNumberType.equals(PhoneNumber.Type.CUSTOM))

            return new PhoneNumber(number, phoneNumberType, normalizedNumber);
        else {

            String label = getString(cursor, ContactsContract.CommonDataKinds.Phone.LABEL);
            return new PhoneNumber(number, label, normalizedNumber);
        }
    }

    Email getEmail() {

        String email = getString(cursor, ContactsContract.CommonDataKinds.Email.ADDRESS);
        if (email == null) return null;
        Integer type = getInt(cursor, ContactsContract.CommonDataKinds.Email.TYPE);
        Email.Type emailType;
        if (type == null)
            emailType = Email.Type.UNKNOWN;
        else
            emailType = Email.Type.fromValue(type);
        if (!emailType.equals(Email.Type.CUSTOM))

            return new Email(email, emailType);
        else {

            String label = getString(cursor, ContactsContract.CommonDataKinds.Email.LABEL);
            return new Email(email, label);
        }
    }

    String getPhotoUri() { return getString(cursor, ContactsContract.Data.PHOTO_URI); }

    Event getEvent() {

        String date = getString(cursor, ContactsContract.CommonDataKinds.Event.START_DATE);
        if (date == null) return null;
        Integer type = getInt(cursor, ContactsContract.CommonDataKinds.Event.TYPE);
        Event.Type eventType;
        if (type == null)
            eventType = Event.Type.UNKNOWN;
        else
            eventType = Event.Type.fromValue(type);
        if (!eventType.equals(Event.Type.CUSTOM))

            return new Event(date, eventType);
        else {

            String label = getString(cursor, ContactsContract.CommonDataKinds.Event.LABEL);
            return new Event(date, label);
        }
    }

    /**
     * getColumnIndex returns -1 when the field is not in the projection, and that case is mapped
     * to null instead of reading an invalid index; getInt and getLong follow the same rule.
     */
    private String getString(Cursor cursor, String field) {

        int columnIndex = cursor.getColumnIndex(field);
        return columnIndex == -1 ? null : cursor.getString(columnIndex);
    }

    private Integer getInt(Cursor cursor, String field) {

        int columnIndex = cursor.getColumnIndex(field);
        return columnIndex == -1 ? null : cursor.getInt(columnIndex);
    }

    private Long getLong(Cursor cursor, String field) {

        int columnIndex = cursor.getColumnIndex(field);
        return columnIndex == -1 ? null : cursor.getLong(columnIndex);
    }

}
