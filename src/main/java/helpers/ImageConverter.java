/*
 * Two conversions: an ARGB_8888 copy of a bitmap, and an ML Kit InputImage built from a media
 * Image with its rotation.
 */
package helpers;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

public final class ImageConverter {
    // An ARGB_8888 copy that outlives the source bitmap.
    public static Bitmap convert(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * rotationDegrees goes to ML Kit unchanged.
     */
    public final Object convert(Image image, int rotationDegrees) {
        return InputImage.fromMediaImage(image, rotationDegrees);
    }
}
