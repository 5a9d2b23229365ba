package scanner;

import camera.ImageProxy;

import android.graphics.Bitmap;

import binding.BoundCamera;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import detection.ScanMode;

import helpers.ImageConverter;

import intrinsics.Holder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeAnalyzer {
    public final ScanMode mode;
    public final ScanCallback callback;
    // Milliseconds during which NORMAL mode drops new frames after taking one.
    public final long delay;
    public final boolean useBitmap;
    public final ImageConverter converter;
    public final BarcodeScanner scanner;
    public boolean busy;
    public BoundCamera camera;

    public BarcodeAnalyzer(ScanMode mode, ScanCallback callback, long delay, boolean useBitmap, ImageConverter converter, BarcodeScanner scanner) {
        this.mode = mode;
        this.callback = callback;
        this.delay = delay;
        this.useBitmap = useBitmap;
        this.converter = converter;
        this.scanner = scanner;
    }

    // The first caller for a frame closes it and recycles its converted bitmap; later callers do nothing.
    public static void closeImage(AtomicBoolean closed, Holder holder, ImageProxy image) {
        if (closed.compareAndSet(false, true)) {
            if (holder.value != null) {
                ((Bitmap) holder.value).recycle();
            }
            image.close();
        }
    }
}
