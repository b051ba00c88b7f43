/*
 * Holds the parts of one structured name as plain strings with setters only: the full name; the
 * given, family and middle names; prefix and suffix; and three phonetic parts.
 */
package com.selviza.appbackup.v2.models.contact;

/**
 * The parts of a contact's structured name.
 */
public class Names {

    /**
     * fullName is stored apart from the parts, so nothing here builds it from them or keeps it in
     * step with them.
     */
    private String fullName;
    private String firstName;
    private String surname;
    private String namePrefix;
    private String middleName;
    private String nameSuffix;
    /**
     * The three phonetic fields pair with the first, middle and last names, and any part left
     * unset stays null.
     */
    private String phoneticFirst;
    private String phoneticMiddle;
    private String phoneticLast;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public void setPhoneticFirst(String phoneticFirst) {
        this.phoneticFirst = phoneticFirst;
    }

    public void setPhoneticMiddle(String phoneticMiddle) {
        this.phoneticMiddle = phoneticMiddle;
    }

    public void setPhoneticLast(String phoneticLast) {
        this.phoneticLast = phoneticLast;
    }
}
