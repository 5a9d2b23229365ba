/*
 * Called with a task's result only when it succeeded.
 */
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
