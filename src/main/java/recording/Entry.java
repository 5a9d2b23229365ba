/*
 * A recorded entry: start time and data, the array kept as given, not copied.
 */
package recording;

public final class Entry {
    public final long startTime;
    public final byte[] data;

    public Entry(long startTime, byte[] data) {
        this.startTime = startTime;
        this.data = data;
    }
}
