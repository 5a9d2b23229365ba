/*
 * A parcelable pairing a feature name with a version number. Two instances are equal when both
 * name and version match, and hashCode combines the same two fields so it agrees with equals.
 * writeToParcel writes the name, then the version, and the reading side must take them in that
 * order.
 */
package features;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.Objects;

import parcels.ParcelableBase;

public final class ApiFeature extends ParcelableBase {
    public static final Parcelable.Creator<ApiFeature> CREATOR = new ParcelCreator(0);
    public final String name;
    public final long versionNumber;

    public ApiFeature(String name, long versionNumber) {
        this.name = name;
        this.versionNumber = versionNumber;
    }

    public final long version() {
        return this.versionNumber;
    }

    @Override
    public final boolean equals(Object o) {
        // A null name throws NullPointerException here, while hashCode accepts it.
        return o instanceof ApiFeature && this.name.equals(((ApiFeature) o).name) && this.versionNumber == ((ApiFeature) o).versionNumber;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.versionNumber);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.versionNumber);
    }
}
