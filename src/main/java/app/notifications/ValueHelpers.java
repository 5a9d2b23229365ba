/*
 * Static helpers with no state of their own. They join strings and numbers for log and error text,
 * compute protobuf varint sizes, build zzfe code objects through zzfa, copy and fill maps, and
 * feed combined key/value pairs into Collector instances. Each helper stands alone, and none
 * depends on a call order with another.
 */
package app.notifications;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.protobuf.CodedOutputStream;

import mediautil.Checks;

import cameracore.Collector;
import cameracore.ValueProvider;
import cameracore.KeyProvider;
import cameracore.Mode;
import cameracore.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ValueHelpers implements futures.CompleterAttacher {
    /**
     * Null does nothing. Any other value triggers ResourceTracker.release(), and the object itself
     * is not passed on.
     */
    public static void releaseIfPresent(Object o) {
        if (o == null) {
            return;
        }
        runtime.ResourceTracker.release();
    }

    /**
     * The message is s followed by i, and s2 goes as the first argument to Logger.debug.
     * ("count=", 3, tag) logs "count=3".
     */
    public static void logDebugWithValue(String s, int i, String s2) {
        mediautil.Logger.debug(s2, new StringBuilder(s).append(i).toString());
    }

    public static void logDebugStrings(String s, String s2, String s3) {
        mediautil.Logger.debug(s3, new StringBuilder(s).append(s2).toString());
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte count of i read as unsigned: 1 for 0 to 127, 2
     * for 128 to 16383, and 5 for any negative. (300, 2, 10) gives 2 + 2 + 10 = 14.
     */
    public static int combineCodes(int i, int i2, int i3) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3;
    }

    public static int combineCodesWithOffset(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * The division truncates toward zero before the offset and the floor are applied. (7, 3, 2, 1,
     * 5) gives 21 / 2 = 10, plus 1 is 11, and max(11, 5) = 11. An i3 of 0 throws
     * ArithmeticException, and i * i2 can overflow.
     */
    public static int clampedScale(int i, int i2, int i3, int i4, int i5) {
        return Math.max(i * i2 / i3 + i4, i5);
    }

    /**
     * Int arithmetic wraps on overflow, and a null s throws NullPointerException.
     */
    public static int hashWithScale(int i, int i2, String s) {
        return (s.hashCode() + i) * i2;
    }

    /**
     * Packs i and the constant 5 together with the provider and source into the source object.
     */
    public static observables.Observable buildObservable(providers.InputProvider provider, providers.InputSource source, int i) {
        return observables.ObservableFactory.create(new sources.ObservableSource(i, 5, provider, source));
    }

    /**
     * The returned code carries only i.
     */
    public static zzfe buildErrorCode(int i) {
        zzfa builder = new zzfa();
        builder.zza(i);
        return builder.zzb();
    }

    /**
     * map is changed in place, with value stored under the annotation's type. The returned code is
     * built from i alone.
     */
    public static zzfe putAndBuildCode(zzfe annotation, HashMap map, zzfe value, HashMap map2, int i) {
        map.put(annotation.annotationType(), value);
        Collections.unmodifiableMap(new HashMap<>(map2));
        zzfa builder = new zzfa();
        builder.zza(i);
        return builder.zzb();
    }

    /**
     * Adds the combined pair in default mode to collector and appends pending to the list. It
     * returns a fresh empty Collector for the caller's next group.
     */
    public static Collector addAndReturnEmpty(KeyProvider keyProvider, ValueProvider valueProvider, Collector collector, ArrayList arrayList, Collector pending) {
        collector.add(util.Utils.combine(keyProvider, valueProvider, Constants.DEFAULT_MODE));
        arrayList.add(pending);
        return new Collector();
    }

    public static Collector addToListAndReturnEmpty(ArrayList arrayList, Collector collector) {
        arrayList.add(collector);
        return new Collector();
    }

    /**
     * The code built from i is added last, just before build().
     */
    public static results.BuildResult buildAndFinish(int i, builders.ResultBuilder resultBuilder) {
        zzfa builder = new zzfa();
        builder.zza(i);
        resultBuilder.add(builder.zzb());
        return resultBuilder.build();
    }

    /**
     * (1, 2, "a", "b") gives "a1b2".
     */
    public static String joinWithCodes(int i, int i2, String s, String s2) {
        return new StringBuilder(s).append(i).append(s2).append(i2).toString();
    }

    public static String joinWithCode(String s, int i, String s2) {
        return new StringBuilder(s).append(i).append(s2).toString();
    }

    public static String joinFiveParts(String s, int i, String s2, int i2, String s3) {
        return new StringBuilder(s).append(i).append(s2).append(i2).append(s3).toString();
    }

    public static String joinWithThrowable(String s, Throwable e, String s2, String s3) {
        return new StringBuilder(s).append(e).append(s2).append(s3).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s, String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithParts(String s, int i, String s2) {
        return new StringBuilder(s).append(i).append(s2);
    }

    /**
     * Returns a mutable HashMap, so the caller can keep adding entries.
     */
    public static HashMap singletonMap(Class cls, actions.Action action) {
        HashMap map2 = new HashMap<>();
        map2.put(cls, action);
        return map2;
    }

    /**
     * Copies before wrapping, so later changes to the input map do not show through.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void checkAllInts(int i, int i2, int i3, int i4, int i5) {
        Checks.check(i);
        Checks.check(i2);
        Checks.check(i3);
        Checks.check(i4);
        Checks.check(i5);
    }

    /**
     * When s equals s2, the second put wins: ("w", 4) then ("w", 9) leaves "w" mapped to 9.
     */
    public static void putIntPair(int i, HashMap map, String s, int i2, String s2) {
        map.put(s, i);
        map.put(s2, i2);
    }

    public static void registerListener(media.Provider provider, cea.Subscribable subscribable) {
        subscribable.subscribe(new media.Subscriber(provider));
    }

    public static void putAnnotationEntry(zzfe annotation, HashMap map, zzfe value, HashMap map2) {
        map.put(annotation.annotationType(), value);
        Collections.unmodifiableMap(new HashMap<>(map2));
    }

    public static void postMessage(coroutines.ChannelSink sink, String s) {
        sink.post(new camera.MessageEvent(s));
    }

    /**
     * Order matters to the collector: constants is added first, then the pair combined in the
     * given mode.
     */
    public static void addTwoValues(Collector collector, Constants constants, KeyProvider keyProvider, ValueProvider valueProvider, Mode mode) {
        collector.add(constants);
        collector.add(util.Utils.combine(keyProvider, valueProvider, mode));
    }

    /**
     * Both pairs use DEFAULT_MODE and are added in argument order.
     */
    public static void addTwoPairs(KeyProvider keyProvider, ValueProvider valueProvider, Collector collector, KeyProvider keyProvider2, ValueProvider valueProvider2) {
        Mode mode = Constants.DEFAULT_MODE;
        collector.add(util.Utils.combine(keyProvider, valueProvider, mode));
        collector.add(util.Utils.combine(keyProvider2, valueProvider2, mode));
    }
}
