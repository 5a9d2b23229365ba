package collections;

import java.util.AbstractList;

// The entries of an enum, in declaration order.
public final class EntryList extends AbstractList {
    public final Object[] values;

    public EntryList(Object[] values) {
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        return values[index];
    }

    @Override
    public final int size() {
        return values.length;
    }
}
