/*
 * Immutable record of one chosen track. It holds the renderer index, the group and the track's
 * position within it, a shared context, and that track's support flag. The constructor sets every
 * field once.
 */
package trackselection;

import media.TrackGroup;

// One track of a group, chosen for a renderer.
public final class TrackSelectionImpl {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final SelectionContext context;
    public final int supportFlag;

    public TrackSelectionImpl(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionContext context, int supportFlag) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.context = context;
        this.supportFlag = supportFlag;
    }
}
