/*
 * Gathers what was read for one contact. Each kind of data row has its own list, which a setter
 * stores whole. Only the id has a getter; every other value is reached only by code reading the
 * fields directly.
 */
package com.selviza.appbackup.v2.models.contact;

import java.util.List;

/**
 * A contact as ContactsBuilder reads it: the name, the id, and one list per kind of data row.
 */
public class ContactData {

    private String contactName;
    /**
     * The id is a String, not a number, and it is the one value callers can read back.
     */
    private String id;
    /**
     * Each list is stored as the reference passed in, so later changes to that list show here. A
     * kind whose setter was never called stays null rather than empty.
     */
    private List<PhoneNumber> phoneNumbers;
    private List<Emails> emails;
    private List<Note> notes;
    private List<Address> addresses;
    private List<InstantMessanger> instantMessangers;
    private List<Company> companies;
    private List<Events> events;
    private List<Relation> relations;
    /**
     * Name parts sit in a list like the other kinds, so one contact can carry more than one set of
     * them.
     */
    private List<Names> nameData;

    /**
     * contactName has no getter, so once set it is read only through the field.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setEmails(List<Emails> emails) {
        this.emails = emails;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setInstantMessangers(List<InstantMessanger> instantMessangers) {
        this.instantMessangers = instantMessangers;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public void setEvents(List<Events> events) {
        this.events = events;
    }

    public void setRelations(List<Relation> relations) {
        this.relations = relations;
    }

    public void setNameData(List<Names> nameData) {
        this.nameData = nameData;
    }
}
