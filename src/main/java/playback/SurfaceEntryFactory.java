/*
 * Abstract factory holding the scheduler, view pool, messenger, surface producer and texture
 * config that the frame producers it creates can draw on. Subclasses implement createSurfaceEntry
 * to tie a player to a surface producer.
 */
package playback;

import app.surface.TextureEntryConfig;

import io.flutter.view.TextureRegistry.SurfaceProducer;

import media.Messenger;
import media.ViewPool;

import player.Player;

import scheduling.Scheduler;

public abstract class SurfaceEntryFactory {
    public final Scheduler scheduler;
    public final ViewPool viewPool;
    public final Messenger messenger;
    public final SurfaceProducer surfaceProducer;
    public final TextureEntryConfig textureEntry;

    public SurfaceEntryFactory(Scheduler scheduler, ViewPool viewPool, Messenger messenger, SurfaceProducer surfaceProducer, TextureEntryConfig textureEntry) {
        this.scheduler = scheduler;
        this.viewPool = viewPool;
        this.messenger = messenger;
        this.surfaceProducer = surfaceProducer;
        this.textureEntry = textureEntry;
    }

    /**
     * The surface producer is passed here apart from the stored field, so a call may use a
     * different one.
     */
    public abstract FrameProducer createSurfaceEntry(Player sink, SurfaceProducer surfaceProducer);
}
