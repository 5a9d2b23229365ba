package render;

// The context views are created in.
public final class RenderContext {
}
