package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

// The camera's request for a surface to draw its preview into, at its resolution.
public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    // Run on executor once the camera no longer draws into surface.
    public Consumer<Object> releaseCallback;
    public boolean cancelled;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public final void provideSurface(Surface surface, Executor executor, Consumer<Object> releaseCallback) {
        this.surface = surface;
        this.executor = executor;
        this.releaseCallback = releaseCallback;
    }

    public final void willNotProvideSurface() {
        cancelled = true;
    }
}
