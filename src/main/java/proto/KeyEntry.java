/*
 * Immutable key-set entry: the key material's description, its status, prefix kind and id, read
 * through record-style accessors.
 */
package proto;

public final class KeyEntry {
    public final Data data;
    public final StatusKind status;
    public final PrefixKind prefix;
    public final int id;

    public KeyEntry(Data data, StatusKind status, PrefixKind prefix, int id) {
        this.data = data;
        this.status = status;
        this.prefix = prefix;
        this.id = id;
    }

    public final Data data() {
        return data;
    }

    public final StatusKind status() {
        return status;
    }

    public final PrefixKind prefix() {
        return prefix;
    }

    public final int id() {
        return id;
    }

    // The key material's description.
    public static final class Data {
        /**
         * Identifies the key's type; KeyEntryInfo carries this same string.
         */
        public final String typeUrl;

        public Data(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public final String typeUrl() {
            return typeUrl;
        }
    }
}
