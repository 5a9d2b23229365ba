/*
 * Wraps a byte array, which it keeps by reference rather than copying.
 */
package mediautil;

public final class Frame {
    public final byte[] data;

    public Frame(byte[] data) {
        this.data = data;
    }
}
