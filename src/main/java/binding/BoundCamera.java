package binding;

import cameracore.CameraControls;

// A camera bound to a lifecycle; null controls when the camera gives none.
public final class BoundCamera {
    public final CameraControls cameraControl;

    public BoundCamera(CameraControls cameraControl) {
        this.cameraControl = cameraControl;
    }

    public final CameraControls getCameraControl() {
        return cameraControl;
    }
}
