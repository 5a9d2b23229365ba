package proto;

import java.util.List;

// A key set: its primary key's id and its keys in order.
public final class KeyCollection {
    public final int primaryId;
    public final List<KeyEntry> entries;

    public KeyCollection(int primaryId, List<KeyEntry> entries) {
        this.primaryId = primaryId;
        this.entries = entries;
    }

    public final int primaryId() {
        return primaryId;
    }

    public final List<KeyEntry> entries() {
        return entries;
    }
}
