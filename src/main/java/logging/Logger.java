/*
 * error writes the message to Android's log at error level under the tag Logger, and trace does
 * nothing.
 */
package logging;

import android.util.Log;

public final class Logger {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public static void trace() {
    }

    public static void error(String message) {
        Log.e("Logger", message);
    }
}
