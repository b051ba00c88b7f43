/*
 * Holds one cloud backup entry with a getter and setter per field. It is Serializable so it can be
 * passed between screens, but created_at does not survive that trip and comes back null.
 */
package com.selviza.appbackup.v2.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;

/**
 * A document of the "backup_files" collection. key is the document id and URL the stored file's
 * download URL. created_at is transient because Timestamp is not Serializable.
 */
public class BackupCloudModel implements Serializable {

    private String key;
    private String URL;
    /**
     * A boxed Long, so a document without a size gives null rather than 0. Unboxing it would then
     * throw.
     */
    private Long fileSize;
    private transient Timestamp created_at;
    private String type;
    private String userid;
    private String name;

    /**
     * Firestore builds objects through a public no-argument constructor and then fills fields by
     * name.
     */
    public BackupCloudModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
