/*
 * Creates a notification builder tied to the given channel id; this constructor needs API 26.
 */
package compat;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {
    public static Notification.Builder create(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
