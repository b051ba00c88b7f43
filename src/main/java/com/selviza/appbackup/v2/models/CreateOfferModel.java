/*
 * A mutable holder for one screenshot upload, with a public no-argument constructor that the class
 * gets by default. Unlike BackupCloudModel it is not Serializable, so it cannot be put in an
 * intent extra as is.
 */
package com.selviza.appbackup.v2.models;

import com.google.firebase.Timestamp;

/**
 * A document of the "offer_screenshot" collection: a user's uploaded rating screenshot.
 */
public class CreateOfferModel {

    /**
     * A non-transient Firestore Timestamp, written and read as a field of the document.
     */
    private Timestamp created_at;
    private String URL;
    private String userid;
    private String name;

    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
