/*
 * A plain mutable holder describing one file shown in the backup and media lists. Every field
 * starts empty or zero until a caller sets it, and nothing here reads the file system.
 */
package com.selviza.appbackup.v2.models;

import java.io.Serializable;

/**
 * A local backup file or media item. version holds the type label ("Calls", "Contacts",
 * "Messages", "image", "video", "audio", "document", "apk", "other" or "unknown").
 */
public class BackupModel implements Serializable {

    private String path;
    private String name;
    /**
     * Stays 0 until set, and lastModified likewise. Neither value is taken from the file at path.
     */
    private long fileSize;
    private long lastModified;
    private String version;
    /**
     * Stored independently of version, so the two are not kept in step here.
     */
    private String mime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
