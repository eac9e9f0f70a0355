package com.brisario.teacher.utils;

import android.content.Context;

import com.brisario.teacher.AppContext;

/**
 * The app's one preference store (file "brisario_teacher"), reached through getInstance(). It
 * opens the store on AppContext.appContext, so it can be used once the Application has run
 * onCreate. Writes go through apply(): a get right after a put already sees the new value.
 * A key that was never written, or was removed, reads as the default the caller passes.
 */
public class SharedPreferences {

    private static final String FILE_NAME = "brisario_teacher";

    private static SharedPreferences instance;

    private final Context context;
    private final android.content.SharedPreferences preferences;

    private SharedPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store is reopened when the Application instance has changed (a new process under a
     * test host), so it never outlives the context it was opened on.
     */
    public static synchronized SharedPreferences getInstance() {
        if (instance == null || instance.context != AppContext.appContext) {
            instance = new SharedPreferences(AppContext.appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Clears every key, the first-run flag "firstTimeUseNew" and the session included. Callers
     * that must keep a value read it before and write it back after.
     */
    public void removeAll() {
        preferences.edit().clear().apply();
    }
}
