package player;

import android.view.Surface;

import media.FrameInfo;

// A player's surface, size, position and frame bookkeeping; its decoder and renderer fill in
// frameInfo and frameTimestamp.
public final class PlayerCore implements Player {
    public Surface surface;
    public int surfaceWidth;
    public int surfaceHeight;
    public long position;
    public long duration;
    public FrameInfo frameInfo;
    public long frameTimestamp;

    public PlayerCore(long duration) {
        this.duration = duration;
    }

    // The player is used from one thread only, so there is nothing to set up here.
    public final void ensureInitialized() {
    }

    public final void setSurface(Surface surface) {
        ensureInitialized();
        updateSurface(surface);
    }

    public final void updateSurface(Surface surface) {
        this.surface = surface;
    }

    public final boolean hasSurface() {
        return surface != null;
    }

    public final void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public final long getPosition() {
        return position;
    }

    public final long getDuration() {
        return duration;
    }

    public final void seekTo(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public final long getFrameTimestamp() {
        return frameTimestamp;
    }
}
