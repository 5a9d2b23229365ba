/*
 * Holds the looper that ApiClient passes to the client factory.
 */
package api;

import android.os.Looper;

public final class ApiSettings {
    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
