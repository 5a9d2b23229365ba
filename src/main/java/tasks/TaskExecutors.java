/*
 * Shared HandlerExecutor built on the main looper.
 */
package tasks;

import android.os.Looper;

import executors.HandlerExecutor;

public final class TaskExecutors {
    public static final HandlerExecutor MAIN = new HandlerExecutor(Looper.getMainLooper());
}
