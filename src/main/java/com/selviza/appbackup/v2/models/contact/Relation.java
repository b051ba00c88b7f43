package com.selviza.appbackup.v2.models.contact;

/**
 * A related person of a contact and the relation's type column.
 */
public class Relation {

    private final String name;
    private final String type;

    public Relation(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
