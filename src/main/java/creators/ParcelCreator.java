/*
 * Decodes parcel payloads by kind. Four kinds read fixed fields in order, and every other kind
 * goes to the tagged-field reader. That reader walks headers within a declared length, so unknown
 * fields are skipped.
 */
package creators;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.module.FeatureRequest;

import binder.ParcelCodec;

import features.ApiFeature;

import java.util.ArrayList;

import responses.AvailabilityResponse;
import responses.InstallResponse;
import responses.IntentResponse;

/**
 * Kind 0 reads an ApiFeature, 1 an AvailabilityResponse, 2 an InstallResponse, 3 an
 * IntentResponse and 22 a FeatureRequest.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ApiFeature(parcel.readString(), parcel.readLong());
            case 1:
                // Reads two ints in order, and the second becomes a boolean where non-zero means
                // true.
                return new AvailabilityResponse(parcel.readInt(), parcel.readInt() != 0);
            case 2:
                return new InstallResponse(parcel.readInt(), parcel.readInt() != 0);
            case 3:
                // The PendingIntent carries ParcelCodec's 0/1 marker, so a 0 yields a response
                // holding null.
                return new IntentResponse((PendingIntent) ParcelCodec.read(parcel, PendingIntent.CREATOR));
            default:
                return readRequest(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are Parcelable[] whatever the kind.
        return new Parcelable[size];
    }

    // Reads the tagged fields of support.ParcelWriter; fields of unknown id are skipped.
    private static FeatureRequest readRequest(Parcel parcel) {
        int end = readSize(parcel, parcel.readInt());
        // The outer size counts bytes after the header; adding the current position turns it into
        // an absolute end.
        end += parcel.dataPosition();
        ArrayList features = null;
        boolean useVeneer = false;
        String token = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int next = readSize(parcel, header);
            // Each field's end is fixed the same way, so a field's own reader never decides where
            // the next field begins.
            next += parcel.dataPosition();
            // The low 16 bits are the field id: header 0x00080003 is id 3, with size 8 taken from
            // the high half.
            switch (header & 0xffff) {
                case 1:
                    features = parcel.createTypedArrayList(ApiFeature.CREATOR);
                    break;
                case 2:
                    useVeneer = parcel.readInt() != 0;
                    break;
                case 3:
                    token = parcel.readString();
                    break;
                case 4:
                    extra = parcel.readString();
                    break;
            }
            // Jumping to the recorded end skips unknown ids and any bytes a known reader left
            // unread.
            parcel.setDataPosition(next);
        }
        // Leaves the parcel exactly at the payload's end for whatever reads next.
        parcel.setDataPosition(end);
        return new FeatureRequest(features, useVeneer, token, extra);
    }

    private static int readSize(Parcel parcel, int header) {
        // An all-ones high half means the size follows in the next int; otherwise it is the high
        // 16 bits, so 0xffff0004 reads an extra int and 0x00100004 gives 16.
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }
}
