/*
 * Runs CameraTask bodies that work on flows and channels. They cover a callback flow of window
 * layouts, a channel send that reports its result, and sharing commands against a shared flow's
 * replay cache. They also cover sharing start policies, a channel flow delivering values, and
 * camera events collected for one id. Also defines body, used by the sibling test file too, which
 * calls a CameraTask as a one-argument suspend function.
 */
package camera.pipe

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every test reaches a task body through this unchecked cast, and a task of another shape fails
 * with ClassCastException at the call.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun body(task: CameraTask, arg: Any?): Any? = (task as suspend (Any?) -> Any?)(arg)

@RunWith(RobolectricTestRunner::class)
class CameraTaskFlowsTest {
    @Test
    fun layoutsFlowWhileCollected() = runBlocking {
        val backend = d5.WindowBackend()
        // The task becomes the block CallbackFlow runs for each collector.
        val layouts = gb.CallbackFlow(CameraTask(c5.LayoutTracker(backend), null, null, 0) as suspend (fb.ProducerCoroutine) -> Unit)
        val got = async { layouts.take(2).toList() }
        while (backend.a.isEmpty()) yield()
        backend.c("wide")
        backend.c("tall")
        assertEquals(listOf("wide", "tall"), got.await())
        // After take(2) has both layouts the collection ends, and backend.a is empty again.
        assertTrue(backend.a.isEmpty())
    }

    @Test
    fun sendAnswersChannelResult() = runBlocking {
        val channel = fb.BufferedChannel(Channel(1))
        // A successful send answers SendResult with Unit and puts the value into the channel.
        assertEquals(Unit, (body(CameraTask(channel, 7, null, 3), null) as fb.SendResult).a)
        assertEquals(7, channel.c.receive())
        channel.c.close(IllegalStateException("gone"))
        // Once the channel is closed with a cause, the send answers a ClosedOffer carrying that
        // cause.
        val closed = (body(CameraTask(channel, 8, null, 3), null) as fb.SendResult).a as fb.ClosedOffer
        assertEquals("gone", closed.a?.message)
    }

    @Test
    fun commandsDriveUpstreamAndReplayCache() = runBlocking {
        val shared = gb.SharedFlowImpl(MutableSharedFlow(replay = 2))
        val handler = CameraTask(gb.toCollectableFlow(flowOf(1, 2)), shared, null, 4)
        // START pushes the upstream 1, 2 into the shared flow. STOP keeps the replay cache, while
        // STOP_AND_RESET_REPLAY_CACHE empties it.
        body(handler, SharingCommand.START)
        body(handler, SharingCommand.STOP)
        assertEquals(listOf(1, 2), shared.replayCache)
        body(handler, SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        assertEquals(emptyList<Any?>(), shared.replayCache)
    }

    @Test
    fun startedDecidesWhenUpstreamRuns() = runBlocking {
        // Each policy gets a fresh shared flow and upstream. runs counts upstream starts and stops
        // counts its cancellations.
        for (started in listOf(gb.SharingStarted.Eagerly, gb.SharingStarted.Lazily, gb.Started())) {
            val shared = gb.SharedFlowImpl(MutableSharedFlow(replay = 1))
            var runs = 0
            var stops = 0
            val upstream = flow {
                try {
                    emit(++runs)
                    awaitCancellation()
                } finally {
                    stops++
                }
            }
            val sharing = launch { body(CameraTask(started, gb.toCollectableFlow(upstream), shared, null, 5), null) }
            // After three yields, only Eagerly has started the upstream.
            repeat(3) { yield() }
            assertEquals(if (started === gb.SharingStarted.Eagerly) 1 else 0, runs)
            // Subscribing with first() starts the lazier policies and returns the replayed value
            // 1.
            assertEquals(1, shared.first())
            repeat(5) { yield() }
            // Only sharing while subscribed stops once the subscriber is gone.
            assertEquals(if (started === gb.SharingStarted.Eagerly || started === gb.SharingStarted.Lazily) 0 else 1, stops)
            // Cancelling the sharing job ends each round, after stops has been checked.
            sharing.cancel()
        }
    }

    @Test
    fun channelFlowDeliversAllValues() = runBlocking {
        val values = gb.CallbackFlow({ producer -> producer.send(1); producer.send(2) }, capacity = -3)
        // toList ends holding both values in send order.
        assertEquals(listOf(1, 2), values.toList())
    }

    @Test
    fun cameraEventsCollectedForItsId() = runBlocking {
        val camera = t8.CameraEventSource()
        camera.a.send("OPENED")
        camera.a.close()
        val receiver = u.EventReceiver()
        body(CameraTask(camera, "0", receiver, null, 14), null)
        // The one event from the closed channel is paired with the id "0", and the body returns
        // once the channel is drained.
        assertEquals(listOf("0" to "OPENED"), receiver.a)
    }
}
