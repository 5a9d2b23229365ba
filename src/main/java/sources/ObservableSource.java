/*
 * Immutable description of an observable source: an id, a kind number, and the input provider and
 * input source it reads from.
 */
package sources;

import providers.InputProvider;
import providers.InputSource;

public final class ObservableSource {
    public final int id;
    public final int kind;
    public final InputProvider provider;
    public final InputSource source;

    public ObservableSource(int id, int kind, InputProvider provider, InputSource source) {
        this.id = id;
        this.kind = kind;
        this.provider = provider;
        this.source = source;
    }
}
