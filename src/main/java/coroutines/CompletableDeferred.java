/*
 * Each call is delegated to one kotlinx CompletableDeferred, so whichever complete or
 * completeExceptionally call lands first wins and later ones return false.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferredKt;

// A value completed later, kept in kotlinx.coroutines' CompletableDeferred.
public class CompletableDeferred {
    /**
     * It is created with no parent job, so no other job's cancellation reaches it.
     */
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public final boolean complete(Object value) {
        return deferred.complete(value);
    }

    public final boolean completeExceptionally(Throwable error) {
        return deferred.completeExceptionally(error);
    }

    public final void cancel(CancellationException cause) {
        deferred.cancel(cause);
    }

    /**
     * Throws IllegalStateException before completion, or rethrows the failure if it ended
     * exceptionally.
     */
    public final Object getCompleted() {
        return deferred.getCompleted();
    }
}
