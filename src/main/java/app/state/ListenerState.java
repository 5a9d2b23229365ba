/*
 * Pairs a Gate callback with an active flag and an initially null pending entry.
 */
package app.state;

public final class ListenerState {
    public boolean active;
    public ListenerEntry pending = null;
    public final Gate callback;

    public ListenerState(final Gate callback) {
        this.callback = callback;
    }
}
