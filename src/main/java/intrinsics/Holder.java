/*
 * A mutable box with one public field, initially null.
 */
package intrinsics;

public final class Holder {
    public Object value;
}
