/*
 * Clears the target barcode analyzer's busy flag; a target that isn't a BarcodeAnalyzer makes run
 * throw ClassCastException.
 */
package camera;

// Kind 14: ends the analyzer's busy time.
public final class CameraRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CameraRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((scanner.BarcodeAnalyzer) this.target).busy = false;
    }
}
