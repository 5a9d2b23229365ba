/*
 * Completion listener that passes the frame, its bitmap holder and the shared closed flag to
 * BarcodeAnalyzer.closeImage once the task ends.
 */
package trackselection;

import camera.ImageProxy;

import intrinsics.Holder;

import java.util.concurrent.atomic.AtomicBoolean;

import scanner.BarcodeAnalyzer;

import tasks.Task;

// Kind 1: closes the scanned frame, with its converted bitmap, whatever the outcome.
public final class CompletionHandler implements tasks.OnCompleteListener {
    public final AtomicBoolean closed;
    public final Holder holder;
    public final ImageProxy image;
    public final int kind;

    public CompletionHandler(AtomicBoolean closed, Holder holder, ImageProxy image, int kind) {
        this.closed = closed;
        this.holder = holder;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // The shared closed flag makes this do nothing if the frame was closed already, so the
        // image and bitmap are released only once.
        BarcodeAnalyzer.closeImage(closed, holder, image);
    }
}
