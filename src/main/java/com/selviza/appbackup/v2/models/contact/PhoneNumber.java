package com.selviza.appbackup.v2.models.contact;

/**
 * A phone number of a contact and its type column.
 */
public class PhoneNumber {

    private final String number;
    private final String type;

    public PhoneNumber(String number, String type) {
        this.number = number;
        this.type = type;
    }
}
