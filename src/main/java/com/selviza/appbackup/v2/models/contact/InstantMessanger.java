package com.selviza.appbackup.v2.models.contact;

/**
 * An instant-messenger handle of a contact and its type column.
 */
public class InstantMessanger {

    private final String handle;
    private final String type;

    public InstantMessanger(String handle, String type) {
        this.handle = handle;
        this.type = type;
    }
}
