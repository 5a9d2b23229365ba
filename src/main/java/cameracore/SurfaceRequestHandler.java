/*
 * Takes each SurfaceRequest from the camera through bindSurface.
 */
package cameracore;

import camera.SurfaceRequest;

public interface SurfaceRequestHandler {
    void bindSurface(SurfaceRequest surfaceRequest);
}
