/*
 * Subscribers sit in a copy-on-write list, so iteration sees a snapshot while others add or
 * remove.
 */
package reactive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Subscription {
    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
}
