/*
 * Receives one Frame per call, together with a long time value.
 */
package mediautil;

public interface ChannelListener {
    void sendEvent(long timeUs, Frame frame);
}
