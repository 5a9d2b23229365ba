// Stand-in for the Flutter engine's texture registry: a producer of surfaces that Flutter shows as textures.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureRegistry {
    public static final class SurfaceProducer {
        public final SurfaceTexture texture = new SurfaceTexture(0);
        public Surface surface = new Surface(texture);
        public int width;
        public int height;
        public Callback callback;

        public final void setCallback(Callback callback) {
            this.callback = callback;
        }

        public final void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        // A released surface is replaced by a new one on the same texture, as the engine does.
        public final Surface getSurface() {
            if (!surface.isValid()) {
                surface = new Surface(texture);
            }
            return surface;
        }

        public interface Callback {
            void onSurfaceCleanup();
        }
    }
}
