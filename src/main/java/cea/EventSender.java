/*
 * Passes one timed frame to each listener's sendEvent in array order; an empty array sends
 * nothing.
 */
package cea;

import mediautil.ChannelListener;
import mediautil.Frame;

public final class EventSender {
    public static void consume(long timeUs, Frame frame, ChannelListener[] outputs) {
        for (ChannelListener output : outputs) {
            output.sendEvent(timeUs, frame);
        }
    }
}
