/*
 * Creates each message channel on the messenger of the shared Environment.instance, which must be
 * set before the first call.
 */
package playback;

import messaging.MessageChannel;

public final class ChannelFactory {
    public static MessageChannel createChannel() {
        return new MessageChannel(Environment.instance.messenger);
    }
}
