/*
 * Maps a job's completion cause onto a completer: null completes it with null, a
 * CancellationException cancels it, any other throwable fails it.
 */
package scanner;

import futures.Completer;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 2: passes a job's end to a completer: done, cancelled or failed.
public final class CompleterCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Completer completer;

    public CompleterCallback(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.complete(null);
        } else if (cause instanceof CancellationException) {
            completer.cancel();
        } else {
            completer.fail(cause);
        }
        return Unit.INSTANCE;
    }
}
