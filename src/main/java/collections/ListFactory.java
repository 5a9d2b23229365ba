/*
 * Wraps one element in an immutable single-element list; null is accepted.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
