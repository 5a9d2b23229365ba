/*
 * Makes an already-successful task, so listeners added later run at once.
 */
package support;

import tasks.Task;

public final class TaskResults {
    public static Task completed(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }
}
