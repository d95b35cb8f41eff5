/*
 * Thin static wrappers that send a message to logcat at debug or error level under the caller's
 * tag.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import android.util.Log;

/**
 * The service layer's debug output, written to logcat.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
