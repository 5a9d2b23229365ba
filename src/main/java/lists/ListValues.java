/*
 * DEFAULT is one shared immutable empty list, so adding to it throws.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class ListValues {
    public static final List DEFAULT = Collections.emptyList();
}
