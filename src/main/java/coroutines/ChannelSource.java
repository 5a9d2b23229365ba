package coroutines;

import kotlinx.coroutines.Deferred;

// The source side of a deferred hand-over: value() is its completed value.
public final class ChannelSource {
    public final Deferred<Object> deferred;

    public ChannelSource(Deferred<Object> deferred) {
        this.deferred = deferred;
    }

    public final Object value() {
        return deferred.getCompleted();
    }
}
