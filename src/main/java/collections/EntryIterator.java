/*
 * Walks an EntryList by position and rechecks its size on each hasNext; Iterator's default remove
 * throws UnsupportedOperationException.
 */
package collections;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final EntryList list;
    public int index;

    public EntryIterator(EntryList list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return index < list.size();
    }

    @Override
    public final Object next() {
        return list.get(index++);
    }
}
