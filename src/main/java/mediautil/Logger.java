/*
 * debug writes to Android's log at debug level under the given tag.
 */
package mediautil;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
