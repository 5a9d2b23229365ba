package messaging;

// The answer to one method call: exactly one of the three is meant to be called.
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
