/*
 * Holds the ChannelListener array given to it, without copying it.
 */
package extractor;

import mediautil.ChannelListener;

public final class SampleReader {
    public final ChannelListener[] outputs;

    public SampleReader(ChannelListener[] outputs) {
        this.outputs = outputs;
    }
}
