/*
 * Holds one filter-sheet entry. The name and icon are fixed at construction, and only the selected
 * flag can change afterwards.
 */
package com.selviza.appbackup.v2.models;

import java.io.Serializable;

/**
 * An entry of a filter sheet. icon 0 means the entry has none.
 */
public class ModelFilter implements Serializable {

    private final String name;
    /**
     * This is the only mutable field, and setSelected changes it in place, so every holder of this
     * same instance sees the new value.
     */
    private boolean selected;
    private final int icon;

    public ModelFilter(String name, boolean selected, int icon) {
        this.name = name;
        this.selected = selected;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }
}
