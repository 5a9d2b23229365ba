package mediautil;

public final class Checks {
    // A value must not be negative.
    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
    }
}
