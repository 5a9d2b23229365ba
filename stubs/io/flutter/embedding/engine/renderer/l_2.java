// Stand-in for the Flutter engine's renderer: it records the surface it renders to and its size.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

public final class l_2 {
    public final Engine a = new Engine();
    public Surface surface;

    public final void startRenderingToSurface(Surface surface) {
        this.surface = surface;
    }

    // Disconnects the surface.
    public final void j() {
        this.surface = null;
    }

    public static final class Engine {
        public int width;
        public int height;

        public final void onSurfaceChanged(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
