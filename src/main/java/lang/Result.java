package lang;

// The outcome of a call: its value, or the throwable it failed with.
public final class Result {
    public final Object value;
    public final Throwable exception;

    public Result(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public static Throwable exceptionOrNull(Object result) {
        return ((Result) result).exception;
    }
}
