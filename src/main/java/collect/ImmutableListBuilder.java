/*
 * Gathers items in order; build copies them into a new array, so later adds leave lists already
 * built unchanged.
 */
package collect;

import java.util.ArrayList;

public final class ImmutableListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public final ImmutableListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public final ArrayBackedList build() {
        return new ArrayBackedList(items.toArray());
    }
}
