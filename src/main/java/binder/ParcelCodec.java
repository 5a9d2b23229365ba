/*
 * Writes nullable Parcelables behind a leading int marker, reads them back through a creator, and
 * checks that a parcel has nothing left unread.
 */
package binder;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Call arguments: a Parcelable goes out as 0 for null, else 1 and its fields.
 */
public final class ParcelCodec {
    public static final int FLAGS = 0;

    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, FLAGS);
        }
    }

    /**
     * Any remaining bytes throw; for example, 8 unread bytes give "unread size: 8", and an empty
     * remainder passes.
     */
    public static void requireConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
