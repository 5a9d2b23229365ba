/*
 * Collects items in order; build wraps an unmodifiable snapshot, and List.copyOf throws if any
 * item is null.
 */
package builders;

import java.util.ArrayList;
import java.util.List;

import results.BuildResult;

public final class ResultBuilder {
    public final List<Object> items = new ArrayList<>();

    public final void add(Object item) {
        items.add(item);
    }

    public final BuildResult build() {
        return new BuildResult(List.copyOf(items));
    }
}
