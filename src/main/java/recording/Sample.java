/*
 * Immutable timed sample whose end time is derived once from start plus duration.
 */
package recording;

import collect.ImmutableList;

// Items shown from startTime for duration.
public final class Sample {
    public final ImmutableList items;
    public final long startTime;
    public final long duration;
    public final long endTime;

    public Sample(ImmutableList items, long startTime, long duration) {
        this.items = items;
        this.startTime = startTime;
        this.duration = duration;
        // Start 1000 and duration 500 give end 1500; long addition wraps on overflow.
        this.endTime = startTime + duration;
    }
}
