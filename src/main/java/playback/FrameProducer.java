package playback;

import player.Player;

import scheduling.Scheduler;

// Queues a player's frames on the scheduler as they become available.
public abstract class FrameProducer {
    public final Player sink;
    public final Scheduler frameHolder;

    public FrameProducer(Player sink, Scheduler frameHolder) {
        this.sink = sink;
        this.frameHolder = frameHolder;
    }

    public abstract void onFrameAvailable();
}
