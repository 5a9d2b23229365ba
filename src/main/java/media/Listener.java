/*
 * Five callbacks, one for each kind of change: metadata, attributes, cues, parameters and the item
 * list.
 */
package media;

import java.util.List;

import subtitles.Cues;

public interface Listener {
    void onMetadataChanged(Metadata metadata);

    void onAttributesChanged(Attributes attributes);

    void onCuesChanged(Cues cues);

    void onParametersChanged(Parameters parameters);

    void onItemsChanged(List items);
}
