/*
 * Runs one call; ApiClient passes it the GmsClient and the task.
 */
package calls;

public interface ServiceCall {
    void accept(Object client, Object callback);
}
