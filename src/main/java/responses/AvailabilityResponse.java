/*
 * Parcelable availability answer written as two ints, status then the flag as 1 or 0; its CREATOR
 * is a ParcelCreator built with 1.
 */
package responses;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

/**
 * status 0 with available true: every requested feature is installed.
 */
public final class AvailabilityResponse extends ParcelableBase {
    public static final Parcelable.Creator<AvailabilityResponse> CREATOR = new ParcelCreator(1);
    public final int status;
    public final boolean available;

    public AvailabilityResponse(int status, boolean available) {
        this.status = status;
        this.available = available;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: a reader must take status first, then the flag.
        parcel.writeInt(this.status);
        parcel.writeInt(this.available ? 1 : 0);
    }
}
