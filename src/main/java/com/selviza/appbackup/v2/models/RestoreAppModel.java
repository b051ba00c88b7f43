/*
 * Describes one APK file on disk for a restore list: its path, name, version and a size value,
 * plus a checked flag the list toggles.
 */
package com.selviza.appbackup.v2.models;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * An APK file found on disk. The icon is transient because a Drawable is not Serializable.
 */
public class RestoreAppModel implements Serializable {

    /**
     * Because it is transient, the icon is null after the object is serialized and read back, so a
     * reader that needs it must load it again.
     */
    private transient Drawable icon;
    private String path;
    private String version;
    private String name;
    /**
     * A size value held as a long; its unit is whatever the setter was given.
     */
    private long app_memory;
    /**
     * Unlike the icon, checked survives serialization, so a selection made before the object is
     * passed on is kept.
     */
    private boolean checked;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getApp_memory() {
        return app_memory;
    }

    public void setApp_memory(long app_memory) {
        this.app_memory = app_memory;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
