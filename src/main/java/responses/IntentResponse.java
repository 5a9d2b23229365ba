/*
 * Parcelable wrapping one pending intent, which ParcelCodec writes; its CREATOR is a ParcelCreator
 * built with 3.
 */
package responses;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelCodec;

import creators.ParcelCreator;

import parcels.ParcelableBase;

public final class IntentResponse extends ParcelableBase {
    public static final Parcelable.Creator<IntentResponse> CREATOR = new ParcelCreator(3);
    public final PendingIntent intent;

    public IntentResponse(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCodec.write(parcel, this.intent);
    }
}
