/*
 * DONE is one shared Deferred whose future has already completed with null.
 */
package futureimpl;

import listenable.Deferred;

import java.util.concurrent.CompletableFuture;

public final class ImmediateFuture {
    public static final Deferred DONE = new Deferred(CompletableFuture.completedFuture(null));
}
