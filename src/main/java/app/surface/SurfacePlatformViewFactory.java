/*
 * Factory that gives each player a SurfaceFrameProducer built with the scheduler held by the base
 * class. The SurfaceProducer passed per entry is not handed to the producer.
 */
package app.surface;

import media.Messenger;
import media.ViewPool;

import playback.FrameProducer;
import playback.SurfaceEntryFactory;

import player.Player;

import scheduling.Scheduler;

import io.flutter.view.TextureRegistry.SurfaceProducer;

public final class SurfacePlatformViewFactory extends SurfaceEntryFactory {

    @Override
    public final FrameProducer createSurfaceEntry(Player sink, SurfaceProducer surfaceProducer) {
        return new SurfaceFrameProducer(sink, scheduler);
    }

    /**
     * Every argument goes straight to the base factory.
     */
    public SurfacePlatformViewFactory(Scheduler scheduler, ViewPool viewPool, Messenger messenger, SurfaceProducer surfaceProducer, TextureEntryConfig textureEntry) {
        super(scheduler, viewPool, messenger, surfaceProducer, textureEntry);
    }
}
