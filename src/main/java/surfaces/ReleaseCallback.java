package surfaces;

import android.view.Surface;

import java.util.function.Consumer;

// Kind 1: releases the surface once the camera is done with it.
public final class ReleaseCallback implements Consumer<Object> {
    public final int kind;
    public final Surface surface;

    public ReleaseCallback(int kind, Surface surface) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final void accept(Object result) {
        surface.release();
    }
}
