/*
 * One static atomic counter that release raises by one, so concurrent releases are each counted.
 */
package runtime;

import java.util.concurrent.atomic.AtomicInteger;

// Counts releases of tracked resources.
public final class ResourceTracker {
    public static final AtomicInteger released = new AtomicInteger();

    public static void release() {
        released.incrementAndGet();
    }
}
