/*
 * Builds a frame record each time the player signals a new frame and queues it for display.
 * Dimensions come from the player's frame info: for a 90 or 270 degree rotation, width and height
 * are swapped and the rotation becomes 0. The record is appended to the shared queue holder, which
 * is then told it changed.
 */
package app.surface;

import media.FrameInfo;

import playback.Frame;
import playback.FrameProducer;
import playback.Rotation;

import player.Player;
import player.PlayerCore;

import scheduling.Scheduler;

import java.util.ArrayList;
import java.util.Objects;

import state.Holder;

public final class SurfaceFrameProducer extends FrameProducer {

    @Override
    public final void onFrameAvailable() {
        Rotation rotation;
        int width, height;
        PlayerCore player = (PlayerCore) sink;

        player.ensureInitialized();
        FrameInfo frameInfo = player.frameInfo;
        // Frame info must already be set; a null value throws before any frame is queued.
        Objects.requireNonNull(frameInfo);
        Rotation frameRotation = Rotation.fromDegrees(frameInfo.rotation);
        // Example: 1920x1080 frame info at 90 degrees gives a frame of width 1080, height 1920 and
        // rotation 0; at 180 degrees it stays 1920x1080 with rotation 180.
        if (frameRotation == Rotation.ROTATE_90 || frameRotation == Rotation.ROTATE_270) {
            rotation = Rotation.fromDegrees(0);
            height = frameInfo.width;
            width = frameInfo.height;
        } else {
            rotation = frameRotation;
            width = frameInfo.width;
            height = frameInfo.height;
        }
        long timestamp = player.getFrameTimestamp();
        int degrees = rotation.getDegrees();

        Holder queue = (Holder) frameHolder.queue;
        Frame newFrame = new Frame(timestamp, width, height, degrees);
        ((ArrayList) queue.value).add(newFrame);
        // Listeners are notified after the add, so they see the new frame when they run.
        queue.notifyChanged();
    }

    public SurfaceFrameProducer(Player sink, Scheduler scheduler) {
        super(sink, scheduler);
    }
}
