/*
 * Immutable registration of a created view: a key, the render context and two more values stored
 * as given.
 */
package render;

// A created view's registration.
public final class TaskHandle {
    public final Object key;
    public final RenderContext context;
    public final Object first;
    public final Object second;

    public TaskHandle(Object key, RenderContext context, Object first, Object second) {
        this.key = key;
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
