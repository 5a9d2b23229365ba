package futures;

import java.util.concurrent.CompletableFuture;

// Completes the future it was made for; the first outcome wins.
public final class Completer {
    public final CompletableFuture<Object> future;

    public Completer(CompletableFuture<Object> future) {
        this.future = future;
    }

    public final boolean complete(Object value) {
        return future.complete(value);
    }

    public final boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }

    public final boolean cancel() {
        return future.cancel(false);
    }
}
