package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public final class MapFactory {
    // Keys keep the order of the pairs; a later pair overwrites an earlier one with the same key.
    public static Map mapOf(Pair[] pairs) {
        Map map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
