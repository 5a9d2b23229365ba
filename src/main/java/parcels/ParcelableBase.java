/*
 * Parcelable base whose final describeContents always reports no special contents.
 */
package parcels;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
