// Stand-in for the Flutter engine's native interface: it records the size of the surface it renders to.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    public int width;
    public int height;

    public final void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
