/*
 * All task state is guarded by the task's own monitor. finish records the outcome and takes the
 * waiting listeners under that lock, then runs them outside it; add either queues a listener or,
 * once complete, posts it straight to its executor.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that arrives later, set once through setResult or setException. Listeners added before
 * the outcome run when it is set; listeners added after it run at once, each on its executor.
 */
public final class Task {
    /**
     * Wrappers that post each listener to its executor; emptied when the task finishes.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        // setException(null) counts as success, since only a non-null exception marks failure.
        return complete && exception == null;
    }

    public final synchronized Object getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    public final void setResult(Object value) {
        finish(value, null);
    }

    public final void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> pending;
        synchronized (this) {
            // A second setResult or setException throws here before any field changes, so the
            // first outcome stands.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            // Copied and cleared under the lock, then run outside it, so listeners never run while
            // the task's lock is held.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    private Task add(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                // Wrapped so that finish only posts to the executor; the listener runs wherever
                // that executor runs it.
                listeners.add(() -> executor.execute(listener));
                return this;
            }
        }
        // Already complete, so posted at once; because the check and queueing share the lock with
        // finish, each listener runs exactly once.
        executor.execute(listener);
        return this;
    }

    public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return add(executor, () -> {
            // The outcome is read when the wrapper runs; on a failed task this wrapper does
            // nothing.
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    public final Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(executor, () -> {
            if (getException() != null) {
                listener.onFailure(getException());
            }
        });
    }

    public final Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(executor, () -> listener.onComplete(this));
    }
}
