package checks;

import logging.Logger;

public final class Assertions {
    // Reports a failed check without throwing; the caller goes on with null.
    public static void report(String message) {
        Logger.error(message);
    }
}
