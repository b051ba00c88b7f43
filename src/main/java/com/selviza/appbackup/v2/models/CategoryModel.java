/*
 * An immutable description of one tile: an id, an icon and background drawable, a display name and
 * a count.
 */
package com.selviza.appbackup.v2.models;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * A tile of the home, media and settings lists. viewType is the tile's background drawable.
 */
public class CategoryModel implements Serializable {

    private final int id;
    private final int icon;
    private final int viewType;
    private final String name;
    /**
     * A number shown with the tile, fixed once the model is built.
     */
    private final int count;

    public CategoryModel(int id, @DrawableRes int icon, @DrawableRes int viewType, String name, int count) {
        this.id = id;
        this.icon = icon;
        this.viewType = viewType;
        this.name = name;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getViewType() {
        return viewType;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
