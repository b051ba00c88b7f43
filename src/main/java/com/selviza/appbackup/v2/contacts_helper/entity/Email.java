/*
 * Holds one contact e-mail address with either a fixed type or, through the label constructor,
 * CUSTOM plus a label of its own. The nested Type converts between the enum and the provider's
 * integer type codes in both directions. All fields are final, so an instance never changes after
 * construction.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.provider.ContactsContract.CommonDataKinds;

import java.io.Serializable;

/**
 * An e-mail address of a contact. A CUSTOM address carries its own label.
 */
public class Email implements Serializable {

    private final String address;
    private final Type type;
    private final String label;

    public Email(String address, Type type) {
        this.address = address;
        this.type = type;
        // A typed address has no label. CUSTOM passed here also ends up without one.
        this.label = null;
    }

    public Email(String address, String label) {
        this.address = address;
        this.type = Type.CUSTOM;
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    /**
     * The Email.TYPE values. UNKNOWN is written back as OTHER.
     */
    public enum Type {
        CUSTOM(CommonDataKinds.Email.TYPE_CUSTOM),
        HOME(CommonDataKinds.Email.TYPE_HOME),
        WORK(CommonDataKinds.Email.TYPE_WORK),
        OTHER(CommonDataKinds.Email.TYPE_OTHER),
        MOBILE(CommonDataKinds.Email.TYPE_MOBILE),
        /**
         * Shares TYPE_OTHER's code with OTHER, so two constants map to the same integer.
         */
        UNKNOWN(CommonDataKinds.Email.TYPE_OTHER);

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
