/*
 * Reads and writes ints in the app's default SharedPreferences, so every screen sees the same
 * values, such as "textsize" and "bookmark".
 */
package app.ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Integer settings kept in the app's default SharedPreferences.
 */
public class PrefUtils {

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after it already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
