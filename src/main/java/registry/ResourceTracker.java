package registry;

import java.util.HashSet;
import java.util.Set;

// Deferreds still in use; entries is guarded by lock.
public final class ResourceTracker {
    public final Object lock = new Object();
    public final Set<Object> entries = new HashSet<>();
}
