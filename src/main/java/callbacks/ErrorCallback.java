/*
 * Receives a failure as a message string through one method.
 */
package callbacks;

public interface ErrorCallback {
    void onError(String message);
}
