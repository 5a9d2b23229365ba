package helpers;

import futures.Completer;
import futures.CompleterAttacher;

import listenable.Deferred;

import java.util.concurrent.CompletableFuture;

public final class FutureAdapters {
    // A future completed through the completer that the attacher receives.
    public static Deferred create(CompleterAttacher attacher) {
        Completer completer = new Completer(new CompletableFuture<>());
        attacher.attachCompleter(completer);
        return new Deferred(completer.future);
    }
}
