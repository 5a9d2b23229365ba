/*
 * Wraps a coroutine Job; a handler added after the job has finished runs at once with its cause.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public final void addCompletionHandler(Function1<? super Throwable, Unit> handler) {
        job.invokeOnCompletion(handler);
    }
}
