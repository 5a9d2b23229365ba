/*
 * Forwards a scan result, cast to a list, to the analyzer's scan callback.
 */
package scanner;

import camera.ImageProxy;

import com.google.mlkit.vision.common.InputImage;

import intrinsics.Holder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Hands a frame's barcodes to the scan callback; the frame is closed by the completion listener.
public final class SuccessHandler implements ResultHandler {
    public final BarcodeAnalyzer analyzer;
    public final ImageProxy image;
    public final InputImage inputImage;
    /**
     * The closed flag and holder are shared with the completion handler for the same frame;
     * onResult leaves them alone.
     */
    public final AtomicBoolean closed;
    public final Holder holder;

    public SuccessHandler(BarcodeAnalyzer analyzer, ImageProxy image, InputImage inputImage, AtomicBoolean closed, Holder holder) {
        this.analyzer = analyzer;
        this.image = image;
        this.inputImage = inputImage;
        this.closed = closed;
        this.holder = holder;
    }

    @Override
    public final void onResult(Object result) {
        // The cast throws ClassCastException if the result is not a List; the image stays open
        // here either way.
        analyzer.callback.onScanned((List) result);
    }
}
