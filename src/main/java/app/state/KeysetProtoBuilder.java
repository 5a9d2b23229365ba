/*
 * Builds a KeyCollectionInfo summary of a keyset: the primary key id plus, for each key in
 * iteration order, its type URL, status, prefix kind and id. From each key's data it copies only
 * the type URL, so the summary carries no other data fields.
 */
package app.state;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;
import java.util.Iterator;

import proto.KeyCollection;
import proto.KeyCollectionInfo;
import proto.KeyEntry;
import proto.KeyEntryInfo;
import proto.PrefixKind;
import proto.StatusKind;

public abstract class KeysetProtoBuilder {
    public static final int NONE;

    static {
        NONE = 0;
        Charset.forName("UTF-8");
    }

    /**
     * An empty keyset still yields an info holding just the primary id. Each KeyEntryInfo is built
     * in full and then added, so a key's fields are set before it joins the collection; for keys
     * with ids 7 then 9 the info lists 7 then 9.
     */
    public static KeyCollectionInfo buildKeyset(KeyCollection keyset) {
        GeneratedMessageLite.Builder infoBuilder = KeyCollectionInfo.newBuilder();
        int primaryId = keyset.primaryId();
        // copyOnWrite() is called before each write to a builder's instance. Keep that pairing
        // when adding fields.
        infoBuilder.copyOnWrite();
        KeyCollectionInfo.setPrimaryId((KeyCollectionInfo) infoBuilder.instance, primaryId);
        Iterator it = keyset.entries().iterator();
        while (it.hasNext()) {
            KeyEntry key = (KeyEntry) it.next();
            GeneratedMessageLite.Builder keyBuilder = KeyEntryInfo.newBuilder();
            String typeUrl = key.data().typeUrl();
            keyBuilder.copyOnWrite();
            KeyEntryInfo.setTypeUrl((KeyEntryInfo) keyBuilder.instance, typeUrl);
            StatusKind status = key.status();
            keyBuilder.copyOnWrite();
            KeyEntryInfo.setStatus((KeyEntryInfo) keyBuilder.instance, status);
            PrefixKind prefix = key.prefix();
            keyBuilder.copyOnWrite();
            KeyEntryInfo.setPrefix((KeyEntryInfo) keyBuilder.instance, prefix);
            int keyId = key.id();
            keyBuilder.copyOnWrite();
            KeyEntryInfo.setId((KeyEntryInfo) keyBuilder.instance, keyId);
            KeyEntryInfo keyInfo = (KeyEntryInfo) keyBuilder.build();
            infoBuilder.copyOnWrite();
            KeyCollectionInfo.addEntry((KeyCollectionInfo) infoBuilder.instance, keyInfo);
        }
        return (KeyCollectionInfo) infoBuilder.build();
    }
}
