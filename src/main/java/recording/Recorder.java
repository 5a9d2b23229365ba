/*
 * Keeps recorded entries and a cutoff time, and passes each emitted entry to the update listener.
 */
package recording;

import java.util.ArrayList;
import java.util.List;

import mediautil.UpdateListener;

public final class Recorder {
    public final List<Entry> entries = new ArrayList<>();
    // Long.MIN_VALUE + 1 when no cutoff is set.
    public final long cutoffTime;
    public final UpdateListener output;

    public Recorder(long cutoffTime, UpdateListener output) {
        this.cutoffTime = cutoffTime;
        this.output = output;
    }

    /**
     * emit neither adds to entries nor checks the cutoff; it only forwards.
     */
    public final void emit(Entry entry) {
        output.accept(entry);
    }
}
