package cameracore;

// One capture's result from the camera device.
public final class CaptureResult {
}
