package com.selviza.appbackup.v2.models.contact;

/**
 * A note on a contact.
 */
public class Note {

    private final String note;

    public Note(String note) {
        this.note = note;
    }
}
