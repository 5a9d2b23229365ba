/*
 * Receives each capture result that CameraEventHandler.notifyChange passes on.
 */
package camera;

import cameracore.CaptureResult;

public interface CameraEventListener {
    void onCameraEvent(CaptureResult captureResult);
}
