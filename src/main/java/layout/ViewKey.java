package layout;

import render.RenderContext;
import render.TaskHandle;

// The key of a pending view; create registers the view with its two creation values.
public final class ViewKey {
    public final TaskHandle create(RenderContext context, Object first, Object second) {
        return new TaskHandle(this, context, first, second);
    }
}
