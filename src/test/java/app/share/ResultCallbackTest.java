/*
 * Checks each kind of ResultCallback, which holds two objects and acts when invoked with an
 * outcome or a key. Kinds 2 and 3 copy the result of an already completed deferred into a sink or
 * a future, mapping a null outcome to the value, a CancellationException to cancellation and any
 * other Throwable to failure. The remaining kinds remove a handler task, a subscriber, a registry
 * entry or a tracked deferred, or build a task handle.
 */
package app.share;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import coroutines.ChannelSink;
import coroutines.ChannelSource;
import coroutines.CompletableDeferred;

import futures.Completer;

import handlers.HandlerHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

import layout.DelayedTask;
import layout.ViewKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reactive.Subscriber;
import reactive.Subscription;

import registry.CallbackRegistry;
import registry.ResourceTracker;

import render.TaskHandle;

import tuples.Pair;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    @Test
    public void sinksAndCompletersFollowTheOutcome() throws Exception {
        var done = new ChannelSink();
        done.complete("value");
        // The source reads the deferred that already holds "value".
        var source = new ChannelSource(done.deferred);
        ChannelSink[] sinks = {new ChannelSink(), new ChannelSink(), new ChannelSink()};
        Completer[] completers = new Completer[3];
        Throwable[] outcomes = {null, new CancellationException(), new IOException()};
        for (int i = 0; i < 3; i++) {
            completers[i] = new Completer(new CompletableFuture<>());
            // The outcomes are null, a cancellation and an IOException, which give value,
            // cancelled and failed.
            new ResultCallback(2, source, sinks[i]).invoke(outcomes[i]);
            new ResultCallback(3, completers[i], done).invoke(outcomes[i]);
        }
        assertEquals("value", sinks[0].getCompleted());
        assertTrue(sinks[1].deferred.isCancelled());
        assertTrue(sinks[2].deferred.getCompletionExceptionOrNull() instanceof IOException);
        assertEquals("value", completers[0].future.get());
        assertTrue(completers[1].future.isCancelled());
        // An IOException fails the future without counting as a cancellation.
        assertTrue(completers[2].future.isCompletedExceptionally() && !completers[2].future.isCancelled());
    }

    @Test
    public void otherKindsDropOrCreateWhatTheyHold() {
        var handler = new Handler(Looper.getMainLooper());
        var task = new DelayedTask(() -> { });
        handler.postDelayed(task, 1000);
        new ResultCallback(1, new HandlerHolder(handler), task).invoke(null);
        // Kind 1 removes the pending delayed task from its handler.
        assertFalse(handler.hasCallbacks(task));

        var subscription = new Subscription();
        var subscriber = new Subscriber();
        subscription.subscribers.add(subscriber);
        new ResultCallback(4, subscription, subscriber).invoke(null);
        // Kind 4 removes the subscriber from the subscription.
        assertTrue(subscription.subscribers.isEmpty());

        var key = new ViewKey();
        HashMap<Object, Object> pending = new HashMap<>();
        pending.put(key, new Pair(7, "params"));
        // Kind 5 looks the key up in the map and builds a task handle whose first is the stored
        // pair's first, here 7.
        assertEquals(7, ((TaskHandle) new ResultCallback(5, pending, null).invoke(key)).first);
        // A key that is not in the map gives null.
        assertNull(new ResultCallback(5, pending, null).invoke(new ViewKey()));

        var ok = new ChannelSink();
        var failing = new ChannelSink();
        var registry = new CallbackRegistry();
        registry.pending.addAll(List.of(ok, failing, "other"));
        new ResultCallback(6, List.of(ok), registry).invoke(null);
        new ResultCallback(6, List.of(failing), registry).invoke(new IOException());
        // Kind 6 completes a listed sink with Unit on a null outcome, or fails it with the
        // Throwable it is given.
        assertSame(Unit.INSTANCE, ok.getCompleted());
        assertTrue(failing.deferred.getCompletionExceptionOrNull() instanceof IOException);
        // Only the listed sinks leave the registry; the other entry stays.
        assertEquals(List.of("other"), List.copyOf(registry.pending));

        var tracker = new ResourceTracker();
        var tracked = new CompletableDeferred();
        tracker.entries.add(tracked);
        new ResultCallback(7, tracker, tracked).invoke(null);
        // Kind 7 removes the tracked deferred from the tracker's entries.
        assertTrue(tracker.entries.isEmpty());
    }
}
