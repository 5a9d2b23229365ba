/*
 * Drives the hand-over of a surface between Android SurfaceViews and their consumers under
 * Robolectric. HolderShadow replaces SurfaceView.getHolder with a proxy that records each
 * addCallback and answers every other holder call with one shared Surface. Tests can then fire
 * surfaceCreated, surfaceChanged and surfaceDestroyed by hand through the captured callback, and
 * watch the surface move into PlayerCore or FlutterRenderer and back out. The other tests check
 * the frames a scheduler's observers see and where EventChannelHolder gets its messenger.
 */
package app.surface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import playback.Environment;
import playback.Frame;

import player.PlayerCore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceTest.HolderShadow.class)
public class SurfaceTest {
    // Robolectric's holder has no surface: this one has a valid one and keeps the callbacks.
    @Implements(SurfaceView.class)
    public static class HolderShadow extends ShadowSurfaceView {
        /**
         * Filled in registration order, so get(0) is the first callback the view added to its
         * holder.
         */
        final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
        final Surface surface = new Surface(new SurfaceTexture(0));
        /**
         * addCallback is void, so the proxy drops the boolean that add returns. Every other
         * method, getSurface among them, gets the shared surface.
         */
        final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("addCallback") ? callbacks.add((SurfaceHolder.Callback) args[0]) : surface);

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity to build views in.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void platformViewGivesItsSurfaceToThePlayerAndTakesItBack() {
        var player = new PlayerCore(0L);
        SurfaceView view = new SurfaceViewPlatformView(activity, player).surfaceView;
        HolderShadow shadow = Shadow.extract(view);
        // Firing surfaceCreated by hand stands in for the system creating the surface.
        shadow.callbacks.get(0).surfaceCreated(shadow.holder);
        assertSame(shadow.surface, player.surface);
        // A size is set first so the destroy step can be seen resetting width and height to 0.
        player.setSurfaceSize(640, 480);
        shadow.callbacks.get(0).surfaceDestroyed(shadow.holder);
        assertNull(player.surface);
        assertEquals(0, player.surfaceWidth + player.surfaceHeight);

        activity.setContentView(view);
        view.setVisibility(View.GONE);
        // Once the view is attached, hiding and showing it hands the surface back to the player
        // without the test firing surfaceCreated.
        view.setVisibility(View.VISIBLE);
        assertSame(shadow.surface, player.surface);

        // A player holding another surface keeps it, and an invalid surface is not handed on.
        var other = new Surface(new SurfaceTexture(0));
        // The player now holds a different surface, which the following destroy must leave in
        // place.
        player.setSurface(other);
        shadow.callbacks.get(0).surfaceDestroyed(shadow.holder);
        shadow.surface.release();
        shadow.callbacks.get(0).surfaceCreated(shadow.holder);
        // other is still the player's surface after both the destroy and the re-create with the
        // released surface.
        assertSame(other, player.surface);
    }

    @Test
    public void surfaceHostDrivesItsRendererOnlyWhileAttached() {
        var renderer = new FlutterRenderer();
        // The constructor registers the callback that is read below.
        views.SurfaceHost host = new views.SurfaceHost(activity, renderer);
        HolderShadow shadow = Shadow.extract(host);
        SurfaceHolder.Callback callback = shadow.callbacks.get(0);
        // While the host is attached, creation marks the surface available and hands it to the
        // renderer.
        callback.surfaceCreated(shadow.holder);
        assertTrue(host.surfaceAvailable);
        assertSame(shadow.surface, renderer.surface);
        // The new size reaches the renderer's FlutterJNI, so its height becomes 240.
        callback.surfaceChanged(shadow.holder, 0, 320, 240);
        assertEquals(240, renderer.flutterJNI.height);
        callback.surfaceDestroyed(shadow.holder);
        assertFalse(host.surfaceAvailable);
        assertNull(renderer.surface);

        // Once detached, creation and size changes only flip the host's own flag. The renderer
        // surface stays null and the height stays at the earlier 240.
        host.detached = true;
        callback.surfaceCreated(shadow.holder);
        callback.surfaceChanged(shadow.holder, 0, 1, 1);
        assertTrue(host.surfaceAvailable);
        assertNull(renderer.surface);
        assertEquals(240, renderer.flutterJNI.height);
        // With no renderer at all, destroy must still clear the flag without failing.
        host.flutterRenderer = null;
        callback.surfaceDestroyed(shadow.holder);
        assertFalse(host.surfaceAvailable);
    }

    @Test
    public void factoryEntryQueuesUprightFramesThenTellsObservers() {
        scheduling.Scheduler scheduler = new scheduling.Scheduler();
        var player = new PlayerCore(0L);
        // The factory gets the scheduler and null for its other four arguments. createSurfaceEntry
        // ties the entry to this player.
        playback.FrameProducer entry = new SurfacePlatformViewFactory(scheduler, null, null, null, null).createSurfaceEntry(player, null);
        List<Frame> queue = (List<Frame>) scheduler.queue.value;
        List<String> seen = new ArrayList<>();
        // The observer reads the last queued frame, so it must run after each frame has been
        // added.
        scheduler.queue.observers.add(() -> {
            Frame frame = queue.get(queue.size() - 1);
            // Each frame is recorded as timestamp:widthxheight@degrees.
            seen.add(frame.timestamp + ":" + frame.width + "x" + frame.height + "@" + frame.degrees);
        });
        player.frameTimestamp = 7L;
        // A 1920x1080 frame at 270 degrees is queued as 1080x1920 at 0, so a quarter turn swaps
        // the sides and is reported upright. A half turn is queued unchanged, so 180 stays
        // 1920x1080@180.
        player.frameInfo = new media.FrameInfo(1920, 1080, 270);
        entry.onFrameAvailable();
        player.frameInfo = new media.FrameInfo(1920, 1080, 180);
        entry.onFrameAvailable();
        assertEquals(List.of("7:1080x1920@0", "7:1920x1080@180"), seen);
    }

    @Test
    public void eventChannelHolderNeedsTheEnvironment() {
        Environment.instance = null;
        // With no environment set, construction throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new EventChannelHolder(null));
        Environment.instance = new Environment(new media.Messenger());
        // The channel takes the messenger of whatever environment is current at construction.
        assertSame(Environment.instance.messenger, new EventChannelHolder(null).channel.messenger);
        // Reset so the static value does not reach other tests.
        Environment.instance = null;
    }
}
