/*
 * A mutable, Serializable record of one call, filled and read through getters and setters. Beside
 * the raw values it carries a display date and a selection flag for the list that shows it.
 */
package com.selviza.appbackup.v2.models;

import java.io.Serializable;

/**
 * One call log entry. callType is the CallLog.Calls.TYPE value as text ("1" incoming, "2"
 * outgoing, "3" missed); date is in milliseconds and duration in seconds, as the call log keeps
 * them.
 */
public class CallLogInfo implements Serializable {

    private String name;
    private String number;
    /**
     * Held as text, so comparisons must use the string forms such as "1", not integers.
     */
    private String callType;
    private long date;
    private long duration;
    /**
     * Set separately by the caller and never derived from date here, so the two can disagree if
     * only one is changed.
     */
    private String formatedDate;
    /**
     * List selection state. Being a plain field, it is serialized along with the call data.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFormatedDate() {
        return formatedDate;
    }

    public void setFormatedDate(String formatedDate) {
        this.formatedDate = formatedDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
