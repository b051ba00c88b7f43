package com.selviza.appbackup.v2.models.contact;

/**
 * A contact's event: its date and its type column (data4).
 */
public class Events {

    private final String date;
    private final String data4;

    public Events(String date, String data4) {
        this.date = date;
        this.data4 = data4;
    }
}
