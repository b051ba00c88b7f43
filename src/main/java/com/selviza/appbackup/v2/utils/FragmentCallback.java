/*
 * Declares one callback that hands a list of untyped objects to its implementer.
 */
package com.selviza.appbackup.v2.utils;

import java.util.List;

public interface FragmentCallback {
    public void onDataSent(List<Object> datas);
};
