/*
 * create wraps the given source in a new Observable on each call.
 */
package observables;

import sources.ObservableSource;

public final class ObservableFactory {
    public static Observable create(ObservableSource source) {
        return new Observable(source);
    }
}
