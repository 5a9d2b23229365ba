package channel;

import java.util.Map;

// One call from the Flutter side: a method name and its arguments, a map or null.
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public final Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
