// Stand-in for the Flutter engine's renderer: it records the surface it renders to and its size.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterRenderer {
    public final FlutterJNI flutterJNI = new FlutterJNI();
    public Surface surface;

    public final void startRenderingToSurface(Surface surface) {
        this.surface = surface;
    }

    public final void stopRenderingToSurface() {
        this.surface = null;
    }
}
