/*
 * Parcelable install answer written as two ints, session id then completion as 1 or 0; its CREATOR
 * is a ParcelCreator built with 2.
 */
package responses;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

/**
 * sessionId 0: nothing had to be installed.
 */
public final class InstallResponse extends ParcelableBase {
    public static final Parcelable.Creator<InstallResponse> CREATOR = new ParcelCreator(2);
    public final int sessionId;
    public final boolean complete;

    public InstallResponse(int sessionId, boolean complete) {
        this.sessionId = sessionId;
        this.complete = complete;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A reader must take the session id before the flag.
        parcel.writeInt(this.sessionId);
        parcel.writeInt(this.complete ? 1 : 0);
    }
}
