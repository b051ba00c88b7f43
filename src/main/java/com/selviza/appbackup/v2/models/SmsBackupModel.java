/*
 * Carries one SMS row for backup and display. The raw provider columns sit next to a preformatted
 * date and a list selection flag. Every field is a primitive or a String, so the object serializes
 * without transient members.
 */
package com.selviza.appbackup.v2.models;

import java.io.Serializable;

/**
 * One SMS as the Telephony.Sms columns hold it: address, person, body, date in milliseconds,
 * type (1 inbox, 2 sent, ...), read and status.
 */
public class SmsBackupModel implements Serializable {

    private String strAddress;
    /**
     * The person column is held as an int, and it reads 0 when it was never set.
     */
    private int intPerson;
    private String strBody;
    /**
     * Raw epoch milliseconds. strFormattedDate holds the display text, and the two are set
     * separately, so changing one does not update the other.
     */
    private long longDate;
    private String strFormattedDate;
    /**
     * The raw type code is stored as given; nothing here maps it to a label, and an unset model
     * reads 0.
     */
    private int intType;
    /**
     * Read and status stay ints, as the provider's columns hold them, rather than booleans.
     */
    private int intRead;
    private int intStatus;
    /**
     * Selection state for the list only; it is not an SMS column, but it still travels with the
     * object when serialized.
     */
    private boolean selected;

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public int getIntPerson() {
        return intPerson;
    }

    public void setIntPerson(int intPerson) {
        this.intPerson = intPerson;
    }

    public String getStrBody() {
        return strBody;
    }

    public void setStrBody(String strBody) {
        this.strBody = strBody;
    }

    public long getLongDate() {
        return longDate;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public String getStrFormattedDate() {
        return strFormattedDate;
    }

    public void setStrFormattedDate(String strFormattedDate) {
        this.strFormattedDate = strFormattedDate;
    }

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }

    public int getIntRead() {
        return intRead;
    }

    public void setIntRead(int intRead) {
        this.intRead = intRead;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
