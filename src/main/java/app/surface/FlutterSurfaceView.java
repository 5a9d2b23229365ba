/*
 * SurfaceView that hands its surface back to the player whenever the view becomes visible again.
 */
package app.surface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import player.Player;
import player.PlayerCore;

public final class FlutterSurfaceView extends SurfaceView {
    public final Player engine;

    public FlutterSurfaceView(Context context, Player engine) {
        super(context);
        this.engine = engine;
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility 0 is View.VISIBLE; isShown also requires every ancestor to be visible, and an
        // invalid surface is skipped.
        if (visibility == 0 && isShown()) {
            Surface surface = getHolder().getSurface();
            if (surface.isValid()) {
                ((PlayerCore) this.engine).setSurface(surface);
            }
        }
    }
}
