/*
 * Plain View subclass that adds nothing beyond the Context constructor.
 */
package widgets;

import android.content.Context;
import android.view.View;

public final class AutofillView extends View {
    public AutofillView(Context context) {
        super(context);
    }
}
