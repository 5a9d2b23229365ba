/*
 * Orders two kinds of objects depending on mode: mode 0, used by the shared BY_PRIORITY instance,
 * compares ApiFeature values, and any other mode compares the String held in each Pair's first
 * slot through StringOrder.
 */
package app.module;

import features.ApiFeature;

import java.util.Comparator;

import tuples.Pair;

import support.StringOrder;

public final class FeatureComparator implements Comparator {
    public static final FeatureComparator BY_PRIORITY;
    public final int mode;
    
    static {
        BY_PRIORITY = new FeatureComparator(0);
    }
    
    public FeatureComparator(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                return StringOrder.compare((String)((Pair)o).first, (String)((Pair)o2).first);
            }
            case 0: {
                // Orders features by name, then by version.
                final ApiFeature right = (ApiFeature)o2;
                final ApiFeature left = (ApiFeature)o;
                // Name decides first, so ("a", 9) sorts before ("b", 1); only equal names reach
                // the version check, and equal name and version give 0, which makes a TreeSet keep
                // just one of them.
                if (!left.name.equals(right.name)) {
                    return left.name.compareTo(right.name);
                }
                return Long.compare(left.version(), right.version());
            }
        }
    }
}
