package cameracore;

import listenable.Deferred;

import java.util.concurrent.CompletableFuture;

// An open camera device; the device completes closed once it has shut down.
public final class CameraHolder {
    public final CompletableFuture<Object> closed = new CompletableFuture<>();
    public boolean releasing;

    public final Deferred release() {
        releasing = true;
        return new Deferred(closed);
    }
}
