/*
 * One Function1 class that stands in for many small lambdas: the integer kind picks the branch in
 * invoke, and the two captured objects are cast to whatever that branch needs. Most branches run
 * as completion handlers that get a Throwable or null. They pass the outcome on to another future,
 * channel or callback, or they remove an entry from a shared collection, holding that collection's
 * lock where it has one. Kind 5 is the exception: it maps a ViewKey to a newly created
 * registration.
 */
package app.share;

import coroutines.ChannelSink;
import coroutines.ChannelSource;
import coroutines.CompletableDeferred;

import layout.DelayedTask;
import layout.ViewKey;

import handlers.HandlerHolder;

import render.RenderContext;
import render.TaskHandle;

import lang.Result;
import kotlin.Unit;

import reactive.Subscriber;
import reactive.Subscription;

import tuples.Pair;

import registry.CallbackRegistry;
import registry.ResourceTracker;

import state.Holder;

import messaging.MethodResult;

import kotlin.jvm.functions.Function1;

import checks.Assertions;

import futures.Completer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

// Single-argument callbacks; `kind` selects the behaviour, `first` and `second` hold the captured values.
public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // A kind that matches no case, including negative values, falls to the default branch.
        switch (kind) {
            case 0: {
                Holder holder = (Holder) first;
                final MethodResult rawResult = (MethodResult) second;
                ((Result) arg).getClass();
                // Only a failed share is answered here; on success nothing is sent, and the reply
                // is left to the activity-result listener that holds the same pending result.
                Throwable it = Result.exceptionOrNull(arg);
                if (it != null) {
                    ((SharePlusResultListener) holder.value).resultSent.set(true);
                    ((SharePlusResultListener) holder.value).pendingResult = null;
                    rawResult.error("Share failed", it.getMessage(), it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HandlerHolder holder = (HandlerHolder) first;
                DelayedTask scheduled = (DelayedTask) second;
                Throwable it = (Throwable) arg;
                // Runs whatever the cause, so a scheduled task is dropped both on normal
                // completion and on failure.
                holder.handler.removeCallbacks(scheduled);
                return Unit.INSTANCE;
            }
            case 2: {
                ChannelSource source = (ChannelSource) first;
                ChannelSink result = (ChannelSink) second;
                Throwable it = (Throwable) arg;
                source.getClass();
                result.getClass();
                // Null means success and copies the source value; a CancellationException becomes
                // a cancel, so cancellation is not reported as an ordinary failure.
                if (it != null) {
                    if (it instanceof CancellationException) {
                        result.cancel((CancellationException) it);
                    } else {
                        result.completeExceptionally(it);
                    }
                } else {
                    result.complete(source.value());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Completer callbackToComplete = (Completer) first;
                CompletableDeferred deferred = (ChannelSink) second;
                Throwable it = (Throwable) arg;
                if (it != null) {
                    if (it instanceof CancellationException) {
                        callbackToComplete.cancel();
                    } else {
                        callbackToComplete.fail(it);
                    }
                } else {
                    // getCompleted is reached only when the Throwable is null, so the deferred is
                    // expected to have finished successfully by then.
                    callbackToComplete.complete(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Subscription scoped = (Subscription) first;
                Subscriber cb = (Subscriber) second;
                Throwable it = (Throwable) arg;
                // Detaches the subscriber from the scoped subscription's list once the completion
                // fires, whatever the outcome.
                scoped.subscribers.remove(cb);
                return Unit.INSTANCE;
            }
            case 5: {
                HashMap pending = (HashMap) first;
                RenderContext context = (RenderContext) second;
                ViewKey viewKey = (ViewKey) arg;
                viewKey.getClass();
                TaskHandle viewRegistration;
                // A key with no stored pair is reported through Assertions and yields null instead
                // of a registration.
                Pair viewInfo = (Pair) pending.get(viewKey);
                if (viewInfo != null) {
                    viewRegistration = viewKey.create(context, viewInfo.first, viewInfo.second);
                    viewRegistration.getClass();
                } else {
                    Assertions.report("Required value was null.");
                    viewRegistration = null;
                }
                return viewRegistration;
            }
            case 6: {
                List callbacks = (List) first;
                CallbackRegistry callbackRegistry = (CallbackRegistry) second;
                Throwable it = (Throwable) arg;
                // Every callback in the batch gets the same outcome: all fail with the one
                // Throwable, or all complete with Unit.
                if (it != null) {
                    Iterator<?> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((ChannelSink) iterator.next()).completeExceptionally(it);
                    }
                } else {
                    Iterator<?> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((ChannelSink) iterator.next()).complete(Unit.INSTANCE);
                    }
                }
                // The batch is removed from the shared pending set under the registry lock, and
                // only after each callback has been completed.
                synchronized (callbackRegistry.lock) {
                    callbackRegistry.pending.removeAll(callbacks);
                }
                return Unit.INSTANCE;
            }
            // Used for every kind other than 0 to 6; it removes the deferred from the tracker's
            // entries under the tracker's lock.
            default: {
                ResourceTracker resourceTracker = (ResourceTracker) first;
                CompletableDeferred deferred = (CompletableDeferred) second;
                Throwable it = (Throwable) arg;
                synchronized (resourceTracker.lock) {
                    resourceTracker.entries.remove(deferred);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
