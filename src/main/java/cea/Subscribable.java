/*
 * Keeps subscribers in a copy-on-write list, so adding one during iteration is allowed; duplicates
 * are kept.
 */
package cea;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.Subscriber;

public final class Subscribable {
    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public final void subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
    }
}
