/*
 * Key entry info without key material, built through GeneratedMessageLite: newBuilder starts from
 * an empty type URL, null status and prefix and id 0, and the static setters change an instance in
 * place.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyEntryInfo {
    public String typeUrl;
    public StatusKind status;
    public PrefixKind prefix;
    public int id;

    public KeyEntryInfo(String typeUrl, StatusKind status, PrefixKind prefix, int id) {
        this.typeUrl = typeUrl;
        this.status = status;
        this.prefix = prefix;
        this.id = id;
    }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeyEntryInfo("", null, null, 0), m -> {
            KeyEntryInfo info = (KeyEntryInfo) m;
            // Copies field by field into a new instance; a string, two enums and an int are all
            // immutable, so the copy shares nothing that can change.
            return new KeyEntryInfo(info.typeUrl, info.status, info.prefix, info.id);
        });
    }

    public static void setTypeUrl(KeyEntryInfo info, String typeUrl) {
        info.typeUrl = typeUrl;
    }

    public static void setStatus(KeyEntryInfo info, StatusKind status) {
        info.status = status;
    }

    public static void setPrefix(KeyEntryInfo info, PrefixKind prefix) {
        info.prefix = prefix;
    }

    public static void setId(KeyEntryInfo info, int id) {
        info.id = id;
    }
}
