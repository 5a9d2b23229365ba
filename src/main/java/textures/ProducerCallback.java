package textures;

import camera.SurfaceRequest;

import io.flutter.view.TextureRegistry;

// Kind 16: when the texture's surface is cleaned up, the request gets no surface from it.
public final class ProducerCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final SurfaceRequest surfaceRequest;

    public ProducerCallback(int kind, SurfaceRequest surfaceRequest) {
        this.kind = kind;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void onSurfaceCleanup() {
        surfaceRequest.willNotProvideSurface();
    }
}
