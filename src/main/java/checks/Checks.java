/*
 * Holds precondition helpers. A null checkNotNull value throws NullPointerException, while
 * requireNotNull with null, or checkArgument with false, throws IllegalArgumentException with the
 * caller's message. Values that pass are returned unchanged.
 */
package checks;

import java.util.Objects;

public final class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * Null-safe: two nulls are equal, and one null is not.
     */
    public static boolean equal(Object left, Object right) {
        return Objects.equals(left, right);
    }

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object requireNotNull(String message, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
