/*
 * Writes messages to logcat at debug level under the caller's tag.
 */
package app.ads;

import android.util.Log;

/**
 * Debug messages to the system log.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
