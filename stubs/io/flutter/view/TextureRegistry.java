// Stand-in for the Flutter engine's texture registry: a producer of surfaces that Flutter shows as textures.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureRegistry {
    public static final class SurfaceProducer {
        public final SurfaceTexture texture = new SurfaceTexture(0);
        public final Surface surface = new Surface(texture);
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

        public final Surface getSurface() {
            return surface;
        }

        public interface Callback {
            void onSurfaceCleanup();
        }
    }
}
