package camera;

import android.view.OrientationEventListener;

import java.util.ArrayDeque;

// The orientation followed for the camera, and the work waiting on it; -1 is no orientation.
public final class CameraControlState {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public int lastValue = -1;

    public CameraControlState(OrientationEventListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
