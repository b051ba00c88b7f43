package com.selviza.appbackup.v2.models.contact;

/**
 * An e-mail address of a contact and its type column.
 */
public class Emails {

    private final String address;
    private final String type;

    public Emails(String address, String type) {
        this.address = address;
        this.type = type;
    }
}
