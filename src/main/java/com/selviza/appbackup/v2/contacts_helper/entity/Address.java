/*
 * Holds one postal address of a contact as immutable fields, and maps its kind to and from the
 * contacts provider's StructuredPostal type codes. The constructor that takes a Type leaves label
 * null, and the one that takes a label fixes the type to CUSTOM. Both go through one private
 * constructor.
 */
package com.selviza.appbackup.v2.contacts_helper.entity;

import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.io.Serializable;

/**
 * A postal address of a contact. A CUSTOM address carries its own label.
 */
public class Address implements Serializable {

    /**
     * Every field is final and set only in the private constructor. The getters return each value
     * as given, null included.
     */
    private final String formattedAddress;
    private final String street;
    private final String city;
    private final String region;
    private final String postcode;
    private final String country;
    private final Type type;
    private final String label;

    public Address(String formattedAddress, String street, String city, String region, String postcode,
                   String country, Type type) {
        this(formattedAddress, street, city, region, postcode, country, type, null);
    }

    public Address(String formattedAddress, String street, String city, String region, String postcode,
                   String country, String label) {
        this(formattedAddress, street, city, region, postcode, country, Type.CUSTOM, label);
    }

    private Address(String formattedAddress, String street, String city, String region, String postcode,
                    String country, Type type, String label) {
        this.formattedAddress = formattedAddress;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.type = type;
        this.label = label;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    /**
     * The StructuredPostal.TYPE values. UNKNOWN is written back as OTHER.
     */
    public enum Type {
        CUSTOM(StructuredPostal.TYPE_CUSTOM),
        HOME(StructuredPostal.TYPE_HOME),
        WORK(StructuredPostal.TYPE_WORK),
        OTHER(StructuredPostal.TYPE_OTHER),
        UNKNOWN(StructuredPostal.TYPE_OTHER);

        /**
         * This is the provider code. OTHER and UNKNOWN share one code, so the mapping is not one
         * to one.
         */
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Searches in declaration order and stops at the first match, so TYPE_OTHER yields OTHER
         * and never UNKNOWN. A code that matches no constant returns UNKNOWN.
         */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) return type;
            }
            return UNKNOWN;
        }

        /**
         * Reads the field straight from type, so a null argument throws NullPointerException.
         */
        public static int toValue(Type type) {
            return type.value;
        }
    }
}
