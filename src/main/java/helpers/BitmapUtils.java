/*
 * Turns a camera frame's YUV_420_888 image into an opaque grey ARGB_8888 bitmap by copying only
 * the Y plane, one int per pixel.
 */
package helpers;

import camera.ImageProxy;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class BitmapUtils {
    // A grey bitmap of the frame's luminance (Y) plane: scanning needs brightness, not colour.
    public static Bitmap toBitmap(ImageProxy frame) {
        Image image = frame.imageHolder.getImage();
        // Any other format throws before a pixel is read.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Unsupported image format: " + image.getFormat());
        }
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The offset honours the plane's row and pixel strides, which can exceed the width
                // and 1. The & 255 turns the signed byte into 0..255.
                int luma = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 255;
                // Multiplying by 0x010101 copies luma into red, green and blue: luma 128 (0x80)
                // gives 0xff808080, with full alpha.
                pixels[y * width + x] = 0xff000000 | luma * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
