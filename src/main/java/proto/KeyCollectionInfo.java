/*
 * Key-set info is built through a GeneratedMessageLite builder: newBuilder starts from an instance
 * with primary id 0 and an empty list, and the static setters change an instance in place.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

// What may be told about a key set without its key material.
public final class KeyCollectionInfo {
    /**
     * Not final, so setPrimaryId can change it after construction.
     */
    public int primaryId;
    public final List<KeyEntryInfo> entries;

    public KeyCollectionInfo(int primaryId, List<KeyEntryInfo> entries) {
        this.primaryId = primaryId;
        this.entries = entries;
    }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeyCollectionInfo(0, new ArrayList<>()), m -> {
            KeyCollectionInfo info = (KeyCollectionInfo) m;
            // The copy gets its own entry list, so addEntry on one instance does not change the
            // other; the entries themselves are shared.
            return new KeyCollectionInfo(info.primaryId, new ArrayList<>(info.entries));
        });
    }

    public static void setPrimaryId(KeyCollectionInfo info, int primaryId) {
        info.primaryId = primaryId;
    }

    public static void addEntry(KeyCollectionInfo info, KeyEntryInfo entry) {
        info.entries.add(entry);
    }
}
