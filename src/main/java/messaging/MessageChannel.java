/*
 * Holds the Messenger given at construction in a final field.
 */
package messaging;

import media.Messenger;

public final class MessageChannel {
    public final Messenger messenger;

    public MessageChannel(Messenger messenger) {
        this.messenger = messenger;
    }
}
