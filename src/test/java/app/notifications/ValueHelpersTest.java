/*
 * Pins the results of ValueHelpers, which compute numbers, join text, fill maps, add key/value
 * entries to collectors and build zzfe codes. Entry equality relies on Utils.combine returning a
 * list compared by content.
 */
package app.notifications;

import static org.junit.Assert.*;

import builders.ResultBuilder;

import cameracore.Collector;
import cameracore.Constants;
import cameracore.KeyProvider;
import cameracore.ValueProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ValueHelpersTest {
    @Test
    public void numberRulesAndJoins() {
        assertEquals(12, ValueHelpers.clampedScale(7, 3, 2, 1, 12));
        assertEquals(11, ValueHelpers.clampedScale(7, 3, 2, 1, 5));
        // The string's hash plus the first argument, times the second.
        assertEquals(("ab".hashCode() + 1) * 3, ValueHelpers.hashWithScale(1, 3, "ab"));
        assertEquals("x=1,y=2", ValueHelpers.joinWithCodes(1, 2, "x=", ",y="));
        var sb = new StringBuilder("n=");
        ValueHelpers.appendIntAndString(sb, 4, ";");
        assertEquals("n=4;", sb.toString());
        HashMap<Object, Object> map = new HashMap<>(Map.of("w", 0));
        // The arguments run value, map, key, value, key. The existing "w" is overwritten and "h"
        // is added.
        ValueHelpers.putIntPair(640, map, "w", 480, "h");
        assertEquals(Map.of("w", 640, "h", 480), map);
    }

    @Test
    public void collectorsAndCodeBuilders() {
        var key = new KeyProvider();
        var value = new ValueProvider();
        var collector = new Collector();
        ArrayList<Object> list = new ArrayList<>();
        // Adds one combined entry to collector, adds collector to list and returns a second
        // collector, which the next call fills.
        Collector next = ValueHelpers.addAndReturnEmpty(key, value, collector, list, collector);
        Object entry = util.Utils.combine(key, value, Constants.DEFAULT_MODE);
        assertEquals(List.of(entry), collector.items);
        assertEquals(List.of(collector), list);
        // Each key/value pair adds its own entry, so next ends with two equal entries.
        ValueHelpers.addTwoPairs(key, value, next, key, value);
        assertEquals(List.of(entry, entry), next.items);

        zzfe annotation = ValueHelpers.buildErrorCode(1);
        HashMap<Object, Object> map = new HashMap<>();
        assertEquals(3, ValueHelpers.putAndBuildCode(annotation, map, annotation, map, 3).zza());
        // The annotation is stored under its class as key.
        assertSame(annotation, map.get(zzfe.class));
        // The built code becomes the builder's first item.
        assertEquals(4, ((zzfe) ValueHelpers.buildAndFinish(4, new ResultBuilder()).items.get(0)).zza());
    }
}
