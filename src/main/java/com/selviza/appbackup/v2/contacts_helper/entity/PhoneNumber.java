/*
 * Holds one contact phone number: the number as stored, a normalized form handed in beside it, and
 * either a fixed type or CUSTOM with its own label. The nested Type converts between the enum and
 * the Phone type integers in both directions. All fields are final, and neither number is checked
 * or reformatted here.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.Serializable;

/**
 * A phone number of a contact. A CUSTOM number carries its own label.
 */
public class PhoneNumber implements Serializable {

    private final String number;
    private final Type type;
    private final String label;
    /**
     * Stored exactly as the caller passes it. It is not computed from number.
     */
    private final String normalizedNumber;

    public PhoneNumber(String number, Type type, String normalizedNumber) {
        this.number = number;
        this.type = type;
        // A typed number has no label. CUSTOM passed here also ends up without one.
        this.label = null;
        this.normalizedNumber = normalizedNumber;
    }

    public PhoneNumber(String number, String label, String normalizedNumber) {
        this.number = number;
        this.type = Type.CUSTOM;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    /**
     * The Phone.TYPE values. The names follow the vCard telephone types where one exists, because
     * the vCard export passes them on lowercased. UNKNOWN is written back as OTHER.
     */
    public enum Type {
        CUSTOM(Phone.TYPE_CUSTOM),
        HOME(Phone.TYPE_HOME),
        /**
         * Named CELL rather than MOBILE but carries TYPE_MOBILE, so a mobile code read back gives
         * CELL.
         */
        CELL(Phone.TYPE_MOBILE),
        WORK(Phone.TYPE_WORK),
        FAX_WORK(Phone.TYPE_FAX_WORK),
        FAX_HOME(Phone.TYPE_FAX_HOME),
        PAGER(Phone.TYPE_PAGER),
        OTHER(Phone.TYPE_OTHER),
        CALLBACK(Phone.TYPE_CALLBACK),
        CAR(Phone.TYPE_CAR),
        COMPANY_MAIN(Phone.TYPE_COMPANY_MAIN),
        ISDN(Phone.TYPE_ISDN),
        MAIN(Phone.TYPE_MAIN),
        OTHER_FAX(Phone.TYPE_OTHER_FAX),
        RADIO(Phone.TYPE_RADIO),
        TELEX(Phone.TYPE_TELEX),
        TTY_TDD(Phone.TYPE_TTY_TDD),
        WORK_MOBILE(Phone.TYPE_WORK_MOBILE),
        WORK_PAGER(Phone.TYPE_WORK_PAGER),
        ASSISTANT(Phone.TYPE_ASSISTANT),
        MMS(Phone.TYPE_MMS),
        /**
         * Shares TYPE_OTHER's code with OTHER, so two constants map to the same integer.
         */
        UNKNOWN(Phone.TYPE_OTHER);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first match. The shared
         * TYPE_OTHER code therefore gives OTHER, never UNKNOWN. Any code no constant carries gives
         * UNKNOWN.
         */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) return type;
            }
            return UNKNOWN;
        }

        public static int toValue(Type type) {
            // A null type throws NullPointerException. UNKNOWN yields TYPE_OTHER's code.
            return type.value;
        }
    }
}
