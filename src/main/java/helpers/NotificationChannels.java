/*
 * Registers the notification channels described by the ChannelType entries and removes the retired
 * ones.
 */
package helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.notify.ChannelType;
import app.notify.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

public final class NotificationChannels {
    /**
     * Creates or updates one channel per ChannelType, deletes the retired ids and returns the ids
     * in declaration order.
     */
    public static List<String> ensureChannels(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<String> ids = new ArrayList<>();
        for (Object entry : ChannelType.getEntries()) {
            ChannelType type = (ChannelType) entry;
            // The channel's id, title and importance all come from the type.
            NotificationChannel channel = new NotificationChannel(type.getId(), type.getTitulo(), type.getImportancia());
            channel.setDescription(type.getDescricao());
            // Vibration is switched on only when the type has a pattern. Otherwise the channel
            // keeps Android's default.
            if (type.getVibracao() != null) {
                channel.enableVibration(true);
                channel.setVibrationPattern(type.getVibracao());
            }
            if (!type.getComSom()) {
                ChannelUtils.muteChannelSound(channel);
            }
            // For an id that already exists, Android updates only some fields, such as name and
            // description, so settings the user has changed stay as they are.
            manager.createNotificationChannel(channel);
            ids.add(type.getId());
        }
        // Deletion runs after creation, so an id listed both as current and as retired ends up
        // deleted.
        for (Object retired : ChannelType.getCanaisAposentados()) {
            manager.deleteNotificationChannel((String) retired);
        }
        return ids;
    }
}
