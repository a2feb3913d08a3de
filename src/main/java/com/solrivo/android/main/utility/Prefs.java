/*
 * Wraps the default SharedPreferences behind static typed getters and setters, so every screen
 * reads and writes one shared store by string key. Each put opens an editor and applies one value;
 * setFlag stores an empty string under a text key.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences, one store for every screen.
 */
public final class Prefs {
    private static SharedPreferences get(Context context) {
        // The default store depends only on the context's package, so any Context of the app
        // reaches the same data.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The def value is returned when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return get(context).getBoolean(key, def);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        // A key stored under another type makes this getter throw a ClassCastException instead of
        // returning def.
        return get(context).getInt(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * Marks a cached text value as stale: it becomes empty, so its reader computes it anew.
     */
    public static void setFlag(Context context, String key) {
        putString(context, key, "");
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    // Sessions: the current one ("a7")
    public static long getLong(Context context, String key, long def) {
        // Holds values such as the current session id under "a7".
        return get(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }
}
