package com.selviza.appbackup.v2.models;

import android.graphics.drawable.Drawable;

import com.selviza.appbackup.v2.data.Constant;

import java.io.File;
import java.io.Serializable;

/**
 * An installed app as the apps list shows it. file is the app's base APK. The icon is transient
 * because a Drawable is not Serializable.
 */
public class BackupAppModel implements Serializable {

    private String app_name;
    private String packgae_name;
    private String version_name;
    private int version_code;
    private transient Drawable app_icon;
    private File file;
    private boolean checked;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackgae_name() {
        return packgae_name;
    }

    public void setPackgae_name(String packgae_name) {
        this.packgae_name = packgae_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public Drawable getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(Drawable app_icon) {
        this.app_icon = app_icon;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * The size of the APK in bytes.
     */
    public long getApp_memory() {
        return file == null ? 0 : file.length();
    }

    /**
     * True when the backup of this version is on disk, under the name the app backup writes:
     * BackupRestore/Apps/name_version.apk.
     */
    public boolean isExist() {
        return new File(Constant.BASE_PATH + "/BackupRestore/Apps" + File.separator
                + app_name + "_" + version_name + ".apk").exists();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
