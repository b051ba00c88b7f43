package com.selviza.appbackup.v2.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A provider with one SQLite table that stands for the device's call log or SMS provider, so that
 * the selections and sort orders of the code under test run as SQL.
 */
public class TableProvider extends ContentProvider {

    private SQLiteDatabase database;

    public static TableProvider install(String authority, String columns) {
        return install(TableProvider.class, authority, columns);
    }

    /** The same, for a subclass that answers some of the provider's own URIs itself. */
    public static <T extends TableProvider> T install(Class<T> type, String authority, String columns) {
        T provider = Robolectric.setupContentProvider(type, authority);
        ((TableProvider) provider).database.execSQL("CREATE TABLE rows (" + columns + ")");
        return provider;
    }

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("rows", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.insert("rows", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
