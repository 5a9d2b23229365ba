/*
 * Checks under Robolectric that each ApiCompat and ChannelUtils wrapper changes the object it is
 * given as the matching platform call would.
 */
package app.share;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.net.Uri;
import android.view.View;

import app.notify.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widgets.AutofillView;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void wrappersReachThePlatformCalls() {
        ImageReader.Builder builder = ApiCompat.createImageReaderBuilder(64, 48);
        ApiCompat.configureUsage(builder);
        ApiCompat.configureImageFormat(builder);
        ApiCompat.configureMaxImagesFour(builder);
        ImageReader reader = builder.build();
        // Each configure call shows in the built reader: four images, the PRIVATE format, and a
        // usage that reads back as 256.
        assertEquals(4, reader.getMaxImages());
        assertEquals(ImageFormat.PRIVATE, reader.getImageFormat());
        assertEquals(256L, reader.getUsage());

        var view = new AutofillView(RuntimeEnvironment.getApplication());
        ApiCompat.disableAutoHandwriting(view);
        // The wrapper turns automatic handwriting off on the view.
        assertFalse(view.isAutoHandwritingEnabled());
        ChannelUtils.markImportantForAutofill(view);
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.getImportantForAutofill());

        // The color space's id equals the ordinal of the named sRGB space.
        assertEquals(ColorSpace.Named.SRGB.ordinal(), ChannelUtils.getSrgbColorSpace().getId());
        var channel = new NotificationChannel("c", "C", 3);
        // A sound is set first, so the null afterwards shows that muting cleared it.
        channel.setSound(Uri.parse("content://tone"), null);
        ChannelUtils.muteChannelSound(channel);
        assertNull(channel.getSound());
    }
}
