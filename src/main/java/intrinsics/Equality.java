/*
 * Null-aware equality: two nulls are equal, and a null never equals a non-null value.
 */
package intrinsics;

import java.util.Objects;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
