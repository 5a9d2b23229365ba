// Stand-in for ML Kit's barcode scanner: finds barcodes in an image with ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import camera.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import helpers.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;

public final class BarcodeScanner {
    public boolean closed;

    // The task ends with the list of barcodes found, empty if none.
    public final Task process(InputImage image) {
        // Decoding runs on the calling thread, so the task is already done when it is returned. ML
        // Kit's scanner completes its task later, on a background thread.
        Task task = new Task();
        if (closed) {
            task.setException(new IllegalStateException("The barcode scanner is closed"));
            return task;
        }
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(new BinaryBitmap(new HybridBinarizer(luminance(image))))) {
                // Only the decoded text is kept. ML Kit's barcodes also carry the format, corner
                // points and bounding box.
                barcodes.add(new Barcode(result.getText()));
            }
        } catch (NotFoundException e) {
            // No barcode in the image.
        }
        task.setResult(barcodes);
        return task;
    }

    // The luminance of the image turned clockwise by its rotationDegrees, as the scanner looks at it.
    private static LuminanceSource luminance(InputImage image) {
        int width = image.width;
        int height = image.height;
        int[] pixels = new int[width * height];
        Bitmap bitmap = image.bitmap != null ? image.bitmap : BitmapUtils.toBitmap(new ImageProxy(null, image.mediaImage));
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int turn = 0; turn < image.rotationDegrees / 90 % 4; turn++) {
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - 1 - y] = pixels[y * width + x];
                }
            }
            pixels = turned;
            int turnedWidth = height;
            height = width;
            width = turnedWidth;
        }
        return new RGBLuminanceSource(width, height, pixels);
    }

    public final void close() {
        closed = true;
    }
}
