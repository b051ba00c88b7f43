package com.selviza.appbackup.v2.models;

/**
 * The envelope of a .bk backup file, kept as JSON: more holds the backup's password and data the
 * items encrypted with it.
 */
public class FileModel {

    private String name;
    private String more;
    private String data;
    private long date;
    private int itemCount;
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
