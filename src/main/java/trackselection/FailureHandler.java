/*
 * Serves as the failure listener for one barcode scan. onFailure first passes the caller's
 * AtomicBoolean, holder and frame unchanged to BarcodeAnalyzer.closeImage. It then hands the error
 * to a kind-0 CallbackDispatcher that wraps the analyzer's scan callback.
 */
package trackselection;

import camera.ImageProxy;

import intrinsics.Holder;

import java.util.concurrent.atomic.AtomicBoolean;

import scanner.BarcodeAnalyzer;

// Closes a frame whose scan failed and reports the failure to the scan callback.
public final class FailureHandler implements tasks.OnFailureListener {
    public final BarcodeAnalyzer analyzer;
    public final AtomicBoolean closed;
    public final Holder holder;
    public final ImageProxy image;

    public FailureHandler(BarcodeAnalyzer analyzer, AtomicBoolean closed, Holder holder, ImageProxy image) {
        this.analyzer = analyzer;
        this.closed = closed;
        this.holder = holder;
        this.image = image;
    }

    @Override
    public final void onFailure(Exception error) {
        // Closing comes before the report, so the frame is released even if the callback throws.
        BarcodeAnalyzer.closeImage(closed, holder, image);
        new app.notifications.CallbackDispatcher(0, analyzer.callback).onFailure(error);
    }
}
