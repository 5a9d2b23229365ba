/*
 * Static helpers for platform calls: the named sRGB color space, removing a channel's sound, and
 * marking a view for autofill.
 */
package app.notify;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

import widgets.AutofillView;

public abstract class ChannelUtils {

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void muteChannelSound( final NotificationChannel channel) {
        // Null sound and null attributes leave the channel silent.
        channel.setSound(null, null);
    }

    // 1 is View.IMPORTANT_FOR_AUTOFILL_YES
    public static void markImportantForAutofill( final AutofillView view) {
        view.setImportantForAutofill(1);
    }
}
