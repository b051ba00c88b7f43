// Working local replacement for the SmoothBottomBar library (not served): reports the tab chosen.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
