package helpers;

import java.util.concurrent.Executor;

public final class ExecutorSource {
    private static final Executor DIRECT = Runnable::run;

    // Runs each task at once on the calling thread.
    public static Executor get() {
        return DIRECT;
    }
}
