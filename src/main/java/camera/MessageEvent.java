/*
 * An immutable event that carries a single message string.
 */
package camera;

public final class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
