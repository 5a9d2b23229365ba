/*
 * Covers CallbackDispatcher kinds that deliver media values. Kinds 20 to 25 feed a player listener
 * and kind 3 feeds a state holder. Other kinds build track selections, record samples into a
 * Recorder, fan frames out to outputs and test class membership. calls is a per-test log that
 * several listeners share, and tests assert on the order of its entries.
 */
package app.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import collect.ImmutableList;
import collect.ImmutableListBuilder;

import java.util.ArrayList;
import java.util.List;

import media.Attributes;
import media.Metadata;
import media.Parameters;
import media.PlayerState;
import media.TrackGroup;

import mediautil.ChannelListener;
import mediautil.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recording.Recorder;
import recording.Sample;

import subtitles.Cues;

import trackselection.TrackSelectionImpl;

@RunWith(RobolectricTestRunner.class)
public class MediaDispatchTest {
    final List<Object> calls = new ArrayList<>();

    @Test
    public void dispatchResultHandsEachKindToItsCallback() {
        media.Listener listener = new media.Listener() {
            public void onMetadataChanged(Metadata metadata) { calls.add(metadata); }
            public void onAttributesChanged(Attributes attributes) { calls.add(attributes); }
            public void onCuesChanged(Cues cues) { calls.add(cues); }
            public void onParametersChanged(Parameters parameters) { calls.add(parameters); }
            public void onItemsChanged(List items) { calls.add(items); }
        };
        var updated = new Metadata();
        List<Object> values = List.of(new Metadata(), new Attributes(), new Cues(), updated, new Parameters(), List.of("a"));
        // Kind k passes values[k - 20] to one listener method, so kinds 20 to 25 fill calls in the
        // same order as values.
        for (int kind = 20; kind <= 25; kind++) {
            Object value = values.get(kind - 20);
            // Kind 23 takes a PlayerUpdate and delivers the metadata inside its player state,
            // which is updated at position 3.
            new CallbackDispatcher(kind, kind == 23 ? new player.PlayerUpdate(new PlayerState(updated)) : value).dispatchResult(listener);
        }
        assertEquals(values, calls);

        var state = new PlayerState(updated);
        playback.StateHolder holder = new playback.StateHolder(null);
        new CallbackDispatcher(3, state).dispatchResult(holder);
        // Kind 3 stores the very state object in the holder.
        assertSame(state, holder.playerState);
    }

    @Test
    public void createTrackSelectionGivesEachTrackItsFlag() {
        var group = new TrackGroup(2);
        var factory = new CallbackDispatcher(0, new trackselection.SelectionContext());
        // A two-track group with flags {4, 3} gives one selection per track, each with the flag at
        // its own index.
        List<Object> selections = factory.createTrackSelection(1, group, new int[] {4, 3});
        assertEquals(2, selections.size());
        TrackSelectionImpl second = (TrackSelectionImpl) selections.get(1);
        assertEquals(1, second.trackIndex);
        assertEquals(3, second.supportFlag);
        // A flag array shorter than the group runs past its end for the second track.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> factory.createTrackSelection(0, group, new int[] {4}));
    }

    private static ImmutableList items(Object item) {
        return ImmutableList.builder().add(item).build();
    }

    @Test
    public void acceptRecordsEverySampleAndEmitsThoseEndingFromCutoff() {
        var recorder = new Recorder(1000L, calls::add);
        var dispatcher = new CallbackDispatcher(8, recorder);
        // A sample of items, a start and a duration. With a cutoff of 1000, this one ends at 0 +
        // 999 = 999 and is only recorded.
        dispatcher.accept(new Sample(items("early"), 0L, 999L));
        // This one ends at 500 + 500 = 1000, which reaches the cutoff, so it is recorded and also
        // emitted.
        dispatcher.accept(new Sample(items("edge"), 500L, 500L));
        assertEquals(2, recorder.entries.size());
        // An entry's bytes are Utils.encode of the sample's duration and items.
        assertArrayEquals(util.Utils.encode(999L, items("early")), recorder.entries.get(0).data);
        assertEquals(List.of(recorder.entries.get(1)), calls);

        // This cutoff is the lowest long value plus one, so any sample end reaches it and is
        // emitted.
        var unbounded = new Recorder(-9223372036854775807L, calls::add);
        new CallbackDispatcher(8, unbounded).accept(new Sample(items("x"), 0L, 1L));
        assertSame(unbounded.entries.get(0), calls.get(1));

        ImmutableListBuilder builder = ImmutableList.builder();
        var sample = new Sample(items("x"), 0L, 1L);
        // Kind 0 simply appends the sample to the builder.
        new CallbackDispatcher(0, builder).accept(sample);
        assertEquals(List.of(sample), builder.build());
    }

    @Test
    public void sendEventHandsFrameToEveryOutput() {
        ChannelListener output = (timeUs, frame) -> calls.add(timeUs + ":" + frame.data.length);
        new CallbackDispatcher(0, new extractor.SampleReader(new ChannelListener[] {output, output})).sendEvent(42L, new Frame(new byte[3]));
        // Each output in the array receives the same time and frame, in array order.
        assertEquals(List.of("42:3", "42:3"), calls);
    }

    @Test
    public void isInstanceOfAnyMatchesListedClassesOnly() {
        View textView = new TextView(RuntimeEnvironment.getApplication());
        var filter = new CallbackDispatcher(0, new Class[] {String.class, TextView.class});
        // The match is by instanceof against each listed class, so a TextView passes.
        assertTrue(filter.isInstanceOfAny(textView));
        // A plain View is not a TextView, so it fails even though TextView extends View.
        assertFalse(filter.isInstanceOfAny(new View(RuntimeEnvironment.getApplication())));
    }
}
