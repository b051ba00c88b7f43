/*
 * Holds one contact event date with either a fixed type or, through the label constructor, CUSTOM
 * plus a label of its own. The nested Type converts between the enum and the provider's integer
 * type codes in both directions. The start date is kept as the text it was given, and nothing here
 * parses it.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.provider.ContactsContract.CommonDataKinds;

import java.io.Serializable;

/**
 * A dated event of a contact, such as a birthday. A CUSTOM event carries its own label.
 */
public class Event implements Serializable {

    private final String startDate;
    private final Type type;
    private final String label;

    public Event(String startDate, Type type) {
        this.startDate = startDate;
        this.type = type;
        // A typed event has no label. CUSTOM passed here also ends up without one.
        this.label = null;
    }

    public Event(String startDate, String label) {
        this.startDate = startDate;
        this.type = Type.CUSTOM;
        this.label = label;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    /**
     * The Event.TYPE values. UNKNOWN is written back as OTHER.
     */
    public enum Type {
        CUSTOM(CommonDataKinds.Event.TYPE_CUSTOM),
        ANNIVERSARY(CommonDataKinds.Event.TYPE_ANNIVERSARY),
        OTHER(CommonDataKinds.Event.TYPE_OTHER),
        BIRTHDAY(CommonDataKinds.Event.TYPE_BIRTHDAY),
        /**
         * Shares TYPE_OTHER's code with OTHER, so two constants map to the same integer.
         */
        UNKNOWN(CommonDataKinds.Event.TYPE_OTHER);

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
