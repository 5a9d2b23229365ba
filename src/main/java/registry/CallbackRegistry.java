package registry;

import java.util.HashSet;
import java.util.Set;

// Callbacks waiting for an outcome; pending is guarded by lock.
public final class CallbackRegistry {
    public final Object lock = new Object();
    public final Set<Object> pending = new HashSet<>();
}
