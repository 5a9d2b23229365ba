/*
 * Reads go straight to the given array; AbstractList makes add and set throw
 * UnsupportedOperationException.
 */
package collect;

public final class ArrayBackedList extends ImmutableList {
    public final Object[] array;

    public ArrayBackedList(Object[] array) {
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        return array[index];
    }

    @Override
    public final int size() {
        return array.length;
    }
}
