/*
 * Tests that run CameraTask values through body against a data store, checking the answers and
 * what the store then holds. One test sets a key to a long value. Another runs two updates at
 * once, then checks that an update is refused after the store's channel closes. A third streams
 * the data: it expects the current value, then only changed ones, then an IOException raised
 * through a stored read error, and finally a return with no further value.
 */
package camera.pipe

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTaskStoreTest {
    /**
     * The cast works because a Kotlin suspend (Any?) -> Any? lambda is, to the JVM, a Function2
     * whose second argument is the continuation.
     */
    private fun update(store: p1.DataStore, transform: suspend (Any?) -> Any?) =
        @Suppress("UNCHECKED_CAST") CameraTask(store, transform as Function2<Any?, Any?, Any?>, null)

    @Test
    fun editStoresLongUnderKey() = runBlocking {
        val store = p1.DataStore(emptyMap<Any?, Any?>(), this)
        val answer = body(CameraTask(e8.Preferences(store), t1.PreferenceKey("count"), 5L, null, 2), null)
        assertEquals(mapOf("count" to 5L), answer)
        assertEquals(answer, (store.i0.M() as p1.Data).b)
    }

    @Test
    fun actorAnswersEachUpdateOrRefusesWhenClosed() = runBlocking {
        val store = p1.DataStore(1, this)
        // Each update adds 1, so starting at 1 the answers are 2 and then 3, in launch order.
        val answers = List(2) { async { body(update(store) { (it as Int) + 1 }, this@runBlocking) } }.awaitAll()
        assertEquals(listOf(2, 3), answers)
        assertEquals(0, (store.m0.f0.Y as AtomicInteger).get())
        store.m0.e0.c.close()
        val refused = runCatching { body(update(store) { it }, this) }.exceptionOrNull()
        assertEquals("Channel was closed normally", refused?.message)
    }

    @Test
    fun dataFlowEmitsCurrentThenDistinctData() = runBlocking {
        val store = p1.DataStore("a", this)
        val got = ArrayList<Any?>()
        val collector = object : gb.Emitter {
            override suspend fun emit(value: Any?) {
                got.add(value)
            }
        }
        val collecting = launch { body(CameraTask(store, null, 8), collector) }
        // The first value must arrive before any update, so that it is the current "a" and setting
        // "a" again adds nothing. Only "b" then follows.
        withTimeout(5000) { while (got.isEmpty()) yield() }
        for (data in listOf("a", "b")) {
            val toData: suspend (Any?) -> Any? = { data }
            store.updateData(toData)
        }
        withTimeout(5000) { while (got.size < 2) yield() }
        collecting.cancel()
        assertEquals(listOf("a", "b"), got)
        store.i0.Y.value = p1.ReadException(IOException("disk"))
        assertEquals("disk", runCatching { body(CameraTask(store, null, 8), collector) }.exceptionOrNull()?.message)
        store.i0.Y.value = p1.Final()
        body(CameraTask(store, null, 8), collector)
        assertEquals(2, got.size)
    }
}
