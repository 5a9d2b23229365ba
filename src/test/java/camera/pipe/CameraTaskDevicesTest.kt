/*
 * Runs several CameraTask bodies through the shared body helper, each built with its own
 * collaborators and a trailing number. The collaborators include Share, PresenceSource,
 * CameraGraph, RequestQueue, CameraBackend, DeviceManager and ProcessingQueue objects. Each test
 * runs in runBlocking on one thread and moves coroutines forward with async, launch and yield, so
 * it can check state between suspension points. Several bodies stay suspended until the test
 * completes the values they wait on.
 */
package camera.pipe

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraAccessException
import android.os.Looper
import app.share.SharePlusResultListener
import java.util.ArrayDeque
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import messaging.MethodResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraTaskDevicesTest {
    @Test
    fun shareReportsChosenAppOrAnswersFailureOnce() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val share = f.Share(Dispatchers.Unconfined, context)
        val calls = ArrayList<String>()
        val result = object : MethodResult {
            override fun success(result: Any?) { calls.add("success $result") }
            override fun error(code: String?, message: String?, details: Any?) { calls.add("$code: $message") }
            override fun notImplemented() = Unit
        }
        val listener = SharePlusResultListener()
        listener.pendingResult = result
        val call = d9.ShareCall(r7.OperatorFlow(listener), result)
        // The text "hi" comes out as EXTRA_TEXT of the send intent wrapped in the chooser.
        body(CameraTask(share, call, mapOf("text" to "hi"), null, 1), null)
        val chooser = share.a.single()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("hi", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The system tells the chooser's sender which app the user picked.
        @Suppress("DEPRECATION")
        val sender = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        // Idling the main looper delivers the sent intent before the listener is asked for the
        // activity result.
        sender.sendIntent(context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.mail", "com.mail.Compose")), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // 22643 is the share request code, and the listener claims it with the picked app already
        // known.
        assertTrue(listener.onActivityResult(22643, 0, null))
        // A share the user abandons reports no app.
        body(CameraTask(share, call, mapOf("text" to "hi"), null, 1), null)
        val abandoned = SharePlusResultListener()
        abandoned.pendingResult = result
        // The list below expects one "success " entry with an empty value between the picked app
        // and the failure.
        abandoned.onActivityResult(22643, 0, null)
        share.e = IllegalStateException("no activity")
        body(CameraTask(share, call, mapOf("text" to "hi"), null, 1), null)
        // Three answers in all: the picked app, the empty success and the failure carrying the
        // exception's message.
        assertEquals(listOf("success com.mail/com.mail.Compose", "success ", "Share failed: no activity"), calls)
        assertTrue(listener.resultSent.get())
        // The first listener has marked its result as sent and dropped its pending result, so it
        // cannot answer again.
        assertNull(listener.pendingResult)
    }

    @Test
    fun presenceSetsFollowMonitoring() = runBlocking {
        val source = k2.PresenceSource()
        // Ref.BooleanRef is Kotlin's box for a captured var Boolean. This one starts true and is
        // handed to the task.
        val first = Ref.BooleanRef().apply { element = true }
        val handler = CameraTask(source, first, null, 7)
        body(handler, listOf("0"))
        assertEquals(0, source.c)
        source.h.set(true)
        body(handler, listOf("0"))
        body(handler, listOf("0", "1"))
        // Of the three calls, only the one with "0" and "1", made after source.h was set, shows up
        // in source.c and source.b.
        assertEquals(1, source.c)
        assertEquals(listOf(listOf("0", "1")), source.b)
    }

    @Test
    fun graphCallsAnswerTheirDeferred() = runBlocking {
        val graph = q.CameraGraph()
        val trigger = q.Trigger()
        val parameter = q.Parameter()
        // Both bodies suspend until their entries are completed, so they run in async while the
        // test yields until graph.a holds two entries.
        val submitted = async { body(CameraTask(graph, null, listOf("request"), trigger, 10), null) }
        val parameters = async { body(CameraTask(graph, null, parameter, mapOf("k" to 1), 11), null) }
        while (graph.a.size < 2) yield()
        assertEquals(listOf(listOf(listOf("request"), trigger), listOf(parameter, mapOf("k" to 1))), graph.b)
        graph.a[0].R(true)
        // The first entry gets true and the second "set", and each body returns exactly the value
        // its entry got.
        graph.a[1].R("set")
        assertEquals(true, submitted.await())
        assertEquals("set", parameters.await())
    }

    @Test
    fun drainingReleasesMutexEvenWhenItThrows() = runBlocking {
        val requests = q.RequestQueue(ArrayDeque<Any?>(listOf(1, 2)))
        body(CameraTask(requests, null, 12), null)
        // A queue holding 1 and 2 is drained to empty.
        assertTrue(requests.e.isEmpty())
        val broken = q.RequestQueue(object : ArrayDeque<Any?>(listOf(1)) {
            override fun poll(): Any? = throw IllegalStateException("broken")
        })
        // A poll that throws makes the body fail, and the check below shows neither queue's lock
        // was left held, not even on the exception path.
        assertTrue(runCatching { body(CameraTask(broken, null, 12), null) }.isFailure)
        assertFalse(requests.c.a.isLocked || broken.c.a.isLocked)
    }

    @Test
    fun shutdownAwaitsCamerasThenCloseAll(): Unit = runBlocking {
        val backend = u.CameraBackend()
        val cameras = listOf(u.ActiveCamera(), u.ActiveCamera())
        backend.g.addAll(cameras)
        val shutdown = async { body(CameraTask(backend, null, 13), null) }
        // Each yield lets the shutdown body reach its next wait before the test completes a
        // camera.
        yield()
        cameras[0].a.R(true)
        yield()
        cameras[1].a.R(false)
        val closeAll = backend.d.e.e.c.receive() as u.CloseAllRequest
        assertTrue(backend.d.a.a.h.b.isCompleted)
        // The shutdown has sent its CloseAllRequest but does not finish until the test completes
        // that request.
        assertFalse(shutdown.isCompleted)
        closeAll.a.R(Unit)
        shutdown.await()
        // A refused close-all request is completed by the shutdown itself.
        val idle = u.CameraBackend()
        idle.d.e.e.c.close()
        // UNDISPATCHED runs the body at once in this thread, so isCompleted straight after shows
        // it finished without suspending.
        assertTrue(async(start = CoroutineStart.UNDISPATCHED) { body(CameraTask(idle, null, 13), null) }.isCompleted)
    }

    @Test
    fun openErrorsWithCodeReachCallback() = runBlocking {
        val devices = u.DeviceManager()
        val callback = u.OpenCallback()
        // Every open returns null. Only camera "0" lands in devices.a.b.
        assertNull(body(CameraTask(devices, "0", callback, null, 15), null))
        devices.a.c = CameraAccessException(CameraAccessException.CAMERA_IN_USE)
        assertNull(body(CameraTask(devices, "1", callback, null, 15), null))
        devices.a.c = IllegalStateException("no code")
        assertNull(body(CameraTask(devices, "2", callback, null, 15), null))
        assertEquals(listOf("0"), devices.a.b)
        // The CameraAccessException reaches the callback with its reason CAMERA_IN_USE, while the
        // exception without a code reaches neither list.
        assertEquals(CameraAccessException.CAMERA_IN_USE, callback.a.single()!!.b.a)
    }

    @Test
    fun queueRunsItemsInOrderAndHandsOnFailure() = runBlocking {
        val done = ArrayList<Any?>()
        val failures = ArrayList<Throwable>()
        val queue = c8.ProcessingQueue({ done.add(it) }, { failures.add(it) })
        val loop = launch { body(CameraTask(queue, null, 16), this) }
        queue.e.c.send(1)
        queue.e.c.send(2)
        while (done.size < 2) yield()
        // Once both items are done, the loop is cancelled and joined. The items arrived in send
        // order with no failures.
        loop.cancel()
        loop.join()
        assertEquals(listOf(1, 2), done)
        assertTrue(failures.isEmpty())
        val broken = c8.ProcessingQueue({}, { failures.add(it) })
        broken.e.c.close(IllegalStateException("broken"))
        // Closing the channel with an exception passes it to the failure handler, and the body
        // throws it out of coroutineScope.
        val thrown = runCatching { coroutineScope { body(CameraTask(broken, null, 16), this) } }.exceptionOrNull()
        assertEquals("broken", thrown?.message)
        assertEquals(listOf("broken"), failures.map { it.message })
    }
}
