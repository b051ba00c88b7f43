package com.selviza.appbackup.v2.contacts_helper.entity;

import android.content.Context;

public final class Contacts {

    /**
     * Every call returns a new Query bound to the given context. Nothing is cached here.
     */
    public static Query getQuery(Context context) {
        return new Query(context);
    }

}
