package com.selviza.appbackup.v2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Reads and writes the app's default preferences, the same ones SplashScreen fills from
 * R.xml.pref. Models are kept as JSON.
 */
public class SharedPrefHelper {

    private final SharedPreferences preferences;

    private SharedPrefHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The helper holds no state of its own, so each call may hand out a new one.
     */
    public static SharedPrefHelper getInstance(Context context) {
        return new SharedPrefHelper(context);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void applyBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void applyString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getModel(String key, Class<T> cls) {
        return new Gson().fromJson(preferences.getString(key, null), cls);
    }

    /**
     * A null model clears the key.
     */
    public void applyModel(String key, Object model, Class<?> cls) {
        if (model == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, new Gson().toJson(model, cls)).apply();
        }
    }
}
