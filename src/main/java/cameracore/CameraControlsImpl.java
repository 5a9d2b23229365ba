package cameracore;

// The camera device's controls: the zoom ratio it applies.
public final class CameraControlsImpl implements CameraControls {
    public float zoomRatio = 1f;

    @Override
    public final void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }
}
