package app.state;

// A listener waiting in ListenerState.pending.
public final class ListenerEntry {
}
