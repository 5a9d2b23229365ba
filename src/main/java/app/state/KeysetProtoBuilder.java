package app.state;

import com.google.crypto.tink.shaded.protobuf.w_2;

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
     * Copies the primary id and, per entry in order, the type URL, status, prefix and id. Only the
     * type URL is taken from key data.
     */
    public static KeyCollectionInfo buildKeyset(KeyCollection keyset) {
        w_2 infoBuilder = KeyCollectionInfo.newBuilder();
        int primaryId = keyset.primaryId();
        // e() is called before each write to a builder's Y. Keep that pairing when adding fields.
        infoBuilder.e();
        KeyCollectionInfo.setPrimaryId((KeyCollectionInfo) infoBuilder.Y, primaryId);
        Iterator it = keyset.entries().iterator();
        while (it.hasNext()) {
            KeyEntry key = (KeyEntry) it.next();
            w_2 keyBuilder = KeyEntryInfo.newBuilder();
            String typeUrl = key.data().typeUrl();
            keyBuilder.e();
            KeyEntryInfo.setTypeUrl((KeyEntryInfo) keyBuilder.Y, typeUrl);
            StatusKind status = key.status();
            keyBuilder.e();
            KeyEntryInfo.setStatus((KeyEntryInfo) keyBuilder.Y, status);
            PrefixKind prefix = key.prefix();
            keyBuilder.e();
            KeyEntryInfo.setPrefix((KeyEntryInfo) keyBuilder.Y, prefix);
            int keyId = key.id();
            keyBuilder.e();
            KeyEntryInfo.setId((KeyEntryInfo) keyBuilder.Y, keyId);
            KeyEntryInfo keyInfo = (KeyEntryInfo) keyBuilder.b();
            infoBuilder.e();
            KeyCollectionInfo.addEntry((KeyCollectionInfo) infoBuilder.Y, keyInfo);
        }
        // An empty keyset yields info holding just the primary id.
        return (KeyCollectionInfo) infoBuilder.b();
    }
}
