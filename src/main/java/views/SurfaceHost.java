package views;

import android.content.Context;
import android.view.SurfaceView;

import app.surface.SurfaceCallback;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

// A SurfaceView that Flutter renders into while a renderer is attached and it is not detached.
public final class SurfaceHost extends SurfaceView {
    public boolean surfaceAvailable;
    public FlutterRenderer flutterRenderer;
    public boolean detached;

    public SurfaceHost(Context context, FlutterRenderer flutterRenderer) {
        super(context);
        this.flutterRenderer = flutterRenderer;
        getHolder().addCallback(new SurfaceCallback(1, this));
    }

    public final void connectSurfaceToRenderer() {
        flutterRenderer.startRenderingToSurface(getHolder().getSurface());
    }
}
