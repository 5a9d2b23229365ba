package listenable;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class Deferred {
    public final CompletableFuture<Object> future;

    public Deferred(CompletableFuture<Object> future) {
        this.future = future;
    }

    // Runs the listener on the executor once the future is done, however it ended.
    public final void addListener(Runnable listener, Executor executor) {
        future.whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
