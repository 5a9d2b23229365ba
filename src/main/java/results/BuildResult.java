/*
 * Holds the built items in the list as given, without copying.
 */
package results;

import java.util.List;

public final class BuildResult {
    public final List<Object> items;

    public BuildResult(List<Object> items) {
        this.items = items;
    }
}
