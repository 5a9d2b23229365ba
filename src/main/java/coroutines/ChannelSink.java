package coroutines;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// A deferred that also takes posted events, queued in order.
public final class ChannelSink extends CompletableDeferred {
    public final Queue<Object> events = new ConcurrentLinkedQueue<>();

    public final void post(Object event) {
        events.add(event);
    }
}
