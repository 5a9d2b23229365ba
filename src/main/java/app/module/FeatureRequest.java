/*
 * Carries the features a module install call asks for, plus a veneer flag and two optional
 * strings, and writes them into a Parcel for the service call. fromModules gathers every feature
 * of the given modules into a TreeSet keyed by FeatureComparator.BY_PRIORITY, so the list comes
 * out sorted by name then version with duplicates dropped. equals and hashCode cover the same four
 * fields, so requests that compare equal also share a hash.
 */
package app.module;

import android.os.Parcel;
import android.os.Parcelable;

import api.OptionalModule;

import checks.Checks;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import parcels.ParcelableBase;

import support.ParcelWriter;

public final class FeatureRequest extends ParcelableBase {
    public static final Parcelable.Creator<FeatureRequest> CREATOR = new ParcelCreator(22);
    public final String extra;
    public final List features;
    public final String token;
    public final boolean useVeneer;
    
    public FeatureRequest(final ArrayList features, final boolean useVeneer, final String token, final String extra) {
        Checks.checkNotNull(features);
        this.features = features;
        this.useVeneer = useVeneer;
        this.token = token;
        this.extra = extra;
    }
    
    /**
     * Example: modules declaring [("b",1),("a",2)] and [("a",2)] give features [("a",2),("b",1)];
     * a module with no features adds nothing, and token and extra stay null.
     */
    public static FeatureRequest fromModules(final List list, final boolean useVeneer) {
        final TreeSet set = new TreeSet(FeatureComparator.BY_PRIORITY);
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Collections.addAll(set, ((OptionalModule)iterator.next()).getOptionalFeatures());
        }
        return new FeatureRequest(new ArrayList(set), useVeneer, null, null);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof FeatureRequest)) {
            return false;
        }
        final FeatureRequest featureRequest = (FeatureRequest)o;
        return this.useVeneer == featureRequest.useVeneer && Checks.equal(this.features, featureRequest.features) && Checks.equal(this.token, featureRequest.token) && Checks.equal(this.extra, featureRequest.extra);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.useVeneer, this.features, this.token, this.extra });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.features);
        // The boolean is written as a field-2 header with size 4 followed by a raw int, 1 for true
        // and 0 for false.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt((int)(this.useVeneer ? 1 : 0));
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeString(parcel, 4, this.extra);
        ParcelWriter.finishObject(header, parcel);
    }
}
