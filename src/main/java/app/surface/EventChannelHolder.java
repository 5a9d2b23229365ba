/*
 * Holds a newly created message channel alongside the dispatcher passed in.
 */
package app.surface;

import playback.ChannelFactory;
import playback.Environment;

import app.notifications.CallbackDispatcher;

import messaging.MessageChannel;

public final class EventChannelHolder {
    public final MessageChannel channel;
    public final CallbackDispatcher options;

    public EventChannelHolder(CallbackDispatcher callbacks) {
        // Calling getClass throws NullPointerException if the shared Environment instance is null,
        // before any channel is made.
        Environment.instance.getClass();
        MessageChannel eventChannel = ChannelFactory.createChannel();
        this.channel = eventChannel;
        this.options = callbacks;
    }
}
