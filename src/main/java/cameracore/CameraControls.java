/*
 * Sets the zoom ratio; CameraControlsImpl simply stores the value.
 */
package cameracore;

public interface CameraControls {
    void setZoomRatio(float zoomRatio);
}
