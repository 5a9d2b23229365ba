/*
 * Wraps one ObservableSource, which is set at construction.
 */
package observables;

import sources.ObservableSource;

public final class Observable {
    public final ObservableSource source;

    public Observable(ObservableSource source) {
        this.source = source;
    }
}
