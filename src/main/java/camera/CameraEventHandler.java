/*
 * notifyChange hands each capture result to every listener on the calling thread. The
 * copy-on-write list lets listeners be added or removed during delivery, while the loop keeps
 * iterating its own snapshot.
 */
package camera;

import cameracore.CaptureResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Counts the camera's events and passes each to its listeners.
public final class CameraEventHandler {
    public final Object lock = new Object();
    public int pendingCount;
    public final List<CameraEventListener> listeners = new CopyOnWriteArrayList<>();

    public final void notifyChange(CaptureResult captureResult) {
        for (CameraEventListener listener : listeners) {
            listener.onCameraEvent(captureResult);
        }
    }
}
