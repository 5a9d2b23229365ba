package util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import cameracore.KeyProvider;
import cameracore.Mode;
import cameracore.ValueProvider;

import collect.ImmutableList;

public final class Utils {
    // The duration, the item count, then each item as text.
    public static byte[] encode(long duration, ImmutableList items) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(duration);
            out.writeInt(items.size());
            for (Object item : items) {
                out.writeUTF(String.valueOf(item));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // One entry of a key, its value and the mode it was set with.
    public static List<Object> combine(KeyProvider key, ValueProvider value, Mode mode) {
        return List.of(key, value, mode);
    }
}
