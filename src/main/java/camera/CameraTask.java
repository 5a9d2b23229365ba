/*
 * Completes the stored completer with null when run. run reads neither kind nor controller, so
 * whoever schedules it must do so only after the cameras are released.
 */
package camera;

import futures.Completer;

// Kind 1: completes the shutdown's completer once the cameras are released.
public final class CameraTask implements Runnable {
    public final int kind;
    public final CameraController controller;
    public final Completer completer;

    public CameraTask(int kind, CameraController controller, Completer completer) {
        this.kind = kind;
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public final void run() {
        completer.complete(null);
    }
}
