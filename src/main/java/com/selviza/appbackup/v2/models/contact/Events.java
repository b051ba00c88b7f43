package com.selviza.appbackup.v2.models.contact;

/**
 * A contact's event: its date and its type (the data2 column).
 */
public class Events {

    private final String date;
    private final String type;

    public Events(String date, String type) {
        this.date = date;
        this.type = type;
    }
}
