package support;

import android.os.Parcel;

import java.util.List;

/**
 * Tagged fields: a header word with the field id in the low 16 bits and the size in the high 16
 * bits, or 0xffff there and the size in the next int. creators.ParcelCreator reads them back.
 */
public final class ParcelWriter {
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // Writes a header whose size finishObject fills in; returns where the data starts.
    public static int beginObject(int id, Parcel parcel) {
        writeHeader(parcel, id, 0xffff);
        return parcel.dataPosition();
    }

    public static void finishObject(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // A null value writes no field.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObject(id, parcel);
            parcel.writeString(value);
            finishObject(start, parcel);
        }
    }

    public static void writeList(Parcel parcel, int id, List list) {
        if (list != null) {
            int start = beginObject(id, parcel);
            parcel.writeTypedList(list);
            finishObject(start, parcel);
        }
    }
}
