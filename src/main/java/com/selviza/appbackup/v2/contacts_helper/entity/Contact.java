package com.selviza.appbackup.v2.contacts_helper.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device contact with all its data rows, as Query reads it. Backups keep it as JSON and screens
 * hand it on in Bundles, so it stays plain fields. The lists are never null.
 */
public class Contact implements Serializable {

    String displayName;
    String givenName;
    String familyName;
    String middleName;
    String companyName;
    String companyTitle;
    String note;
    List<PhoneNumber> phoneNumbers = new ArrayList<>();
    List<Email> emails = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Event> events = new ArrayList<>();
    List<String> websites = new ArrayList<>();
    private boolean selected;

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getNote() {
        return note;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
