/*
 * FutureAdapters.create passes it the new Completer and ignores what it returns.
 */
package futures;

public interface CompleterAttacher {
    Object attachCompleter(Completer completer);
}
