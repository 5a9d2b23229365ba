/*
 * Contract that turns a renderer's track group and per-track flags into selections.
 */
package trackselection;

import collect.ArrayBackedList;

import media.TrackGroup;

public interface TrackSelectionFactory {
    ArrayBackedList createTrackSelection(int rendererIndex, TrackGroup trackGroup, int[] supportFlags);
}
