/*
 * Accepts one object per call, and that object may be of any type.
 */
package mediautil;

public interface UpdateListener {
    void accept(Object obj);
}
