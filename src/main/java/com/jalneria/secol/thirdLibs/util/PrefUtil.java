/*
 * Reads and writes string and boolean settings by key in one private SharedPreferences file. Each
 * call looks the file up by name, so callers hold no preferences object and any context reaches
 * the same store.
 */
package com.jalneria.secol.thirdLibs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in one SharedPreferences file.
 */
public class PrefUtil {

    private static final String PREF_NAME = "app_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * following getString sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
