package support;

import com.google.android.gms.common.api.Status;

import tasks.Task;

public final class StatusResults {
    // A successful status completes the task with the result, any other fails it.
    public static void deliver(Status status, Object result, Task task) {
        if (status.isSuccess()) {
            task.setResult(result);
        } else {
            task.setException(new IllegalStateException("Status " + status.statusCode + ": " + status.message));
        }
    }
}
