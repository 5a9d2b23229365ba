/*
 * Platform view wrapping a FlutterSurfaceView whose holder callback, kind 0, links the surface to
 * the player.
 */
package app.surface;

import android.content.Context;
import android.os.Build;

import player.Player;

import io.flutter.plugin.platform.PlatformView;

public final class SurfaceViewPlatformView implements PlatformView {
    public final FlutterSurfaceView surfaceView;

    public SurfaceViewPlatformView(Context context, Player engine) {
        this.surfaceView = new FlutterSurfaceView(context, engine);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback(0, engine));
        // On API 25 and below the surface is also put in the media-overlay layer.
        if (Build.VERSION.SDK_INT <= 25) {
            this.surfaceView.setZOrderMediaOverlay(true);
        }
    }
}
