/*
 * SurfaceHolder callback with two behaviours selected by kind: kind 0 links a player to the
 * holder's surface, and any other kind tracks surface availability for a SurfaceHost and passes
 * changes to its Flutter renderer. On create, the player gets the surface or the host connects it
 * to the renderer; on change, only the renderer is resized; on destroy, the player lets go of its
 * surface or the host stops rendering.
 */
package app.surface;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import logging.Logger;

import player.Player;
import player.PlayerCore;

import views.SurfaceHost;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final int kind;
    public final Object owner;

    public SurfaceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Unused no-op with the surfaceChanged signature.
    private void ignoreSurfaceChange(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Called by the holder when the surface first exists, which can be before or after a renderer
     * is attached.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                PlayerCore player = (PlayerCore) ((Player) this.owner);
                Surface surface = surfaceHolder.getSurface();
                if (surface.isValid()) {
                    player.setSurface(surface);
                }
                // On API 28 only, if the player still reports no surface, it seeks to the current
                // position, or to 1 when the position is 0, passing the duration along.
                if (Build.VERSION.SDK_INT == 28 && !player.hasSurface()) {
                    long position = player.getPosition();
                    player.seekTo(position != 0 ? position : 1L, player.getDuration());
                    return;
                }
                return;
            default:
                SurfaceHost flutterSurfaceManager = (SurfaceHost) this.owner;
                // The flag is set even when no renderer is attached or the host is detached, so
                // the host can tell later that a surface already exists.
                flutterSurfaceManager.surfaceAvailable = true;
                if (flutterSurfaceManager.flutterRenderer == null || flutterSurfaceManager.detached) {
                    return;
                }
                flutterSurfaceManager.connectSurfaceToRenderer();
                return;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        switch (this.kind) {
            case 0:
                // Size changes are ignored for the player case.
                return;
            default:
                SurfaceHost flutterSurfaceManager = (SurfaceHost) this.owner;
                io.flutter.embedding.engine.renderer.FlutterRenderer flutterRenderer = flutterSurfaceManager.flutterRenderer;
                if (flutterRenderer == null || flutterSurfaceManager.detached) {
                    return;
                }
                if (flutterRenderer != null) {
                    // Passes the new width and height to the native side; the format argument is
                    // not used.
                    flutterRenderer.flutterJNI.onSurfaceChanged(width, height);
                    return;
                } else {
                    Logger.error("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
                    return;
                }
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                PlayerCore player = (PlayerCore) ((Player) this.owner);
                Surface surface = surfaceHolder.getSurface();
                player.ensureInitialized();
                // Compares by identity, so the player lets go only when the destroyed surface is
                // the exact one it holds.
                if (surface != null && surface == player.surface) {
                    player.ensureInitialized();
                    player.updateSurface(null);
                    // After clearing the surface, the size is reset to zero.
                    player.setSurfaceSize(0, 0);
                    return;
                }
                return;
            default:
                SurfaceHost flutterSurfaceManager = (SurfaceHost) this.owner;
                // Cleared before the renderer checks, so availability is right even while
                // detached.
                flutterSurfaceManager.surfaceAvailable = false;
                io.flutter.embedding.engine.renderer.FlutterRenderer flutterRenderer = flutterSurfaceManager.flutterRenderer;
                if (flutterRenderer == null || flutterSurfaceManager.detached) {
                    return;
                }
                if (flutterRenderer != null) {
                    flutterRenderer.stopRenderingToSurface();
                    return;
                } else {
                    Logger.error("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
                    return;
                }
        }
    }
}
