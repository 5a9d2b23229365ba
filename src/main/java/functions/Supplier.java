/*
 * One boolean test applied to an Android View.
 */
package functions;

import android.view.View;

public interface Supplier {
    boolean isInstanceOfAny(View view);
}
