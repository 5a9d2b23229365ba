/*
 * Each execute posts the task to a Handler on the given looper, so the task queues behind pending
 * messages even when called from that looper's own thread.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Runs tasks on a looper's thread.
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable task) {
        handler.post(task);
    }
}
