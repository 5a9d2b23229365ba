/*
 * Checked exception with a fixed message, so callers must catch or declare it.
 */
package scanner;

public final class CameraNotStartedException extends Exception {
    public CameraNotStartedException() {
        super("Camera not started");
    }
}
