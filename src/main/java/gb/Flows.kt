package gb

import db.go
import fb.u_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import p1.m0_2
import u.a0_2

// A flow: z collects it.
@Suppress("UNCHECKED_CAST")
interface g_2 : Flow<Any?> {
    fun z(collector: Any?, k: Continuation<Any?>): Any? = go(k) { collect(collector as FlowCollector<Any?>) }
}

// A flow collector: f emits.
interface h_2 : FlowCollector<Any?> {
    fun f(value: Any?, k: Continuation<Any?>): Any? = go(k) { emit(value) }
}

fun toG(flow: Flow<Any?>): g_2 = object : g_2, Flow<Any?> by flow {}

fun toH(collector: FlowCollector<Any?>): h_2 = collector as? h_2 ?: object : h_2, FlowCollector<Any?> by collector {}

typealias s0_2 = StateFlow<Any?>

// A callback flow: its producer runs the block.
class c_2(
    @JvmField val a: suspend (u_2) -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    overflow: BufferOverflow = BufferOverflow.SUSPEND,
) : hb.e(context, capacity, overflow) {
    override suspend fun k(scope: u_2) = a(scope)
}

// A shared flow on kotlinx's, which keeps its buffer indices to itself: here the head is 0, the buffer is the
// replay cache (l0 values) and no emitter waits (m0 = 0), so u's replay index at the buffer's end resets the cache.
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)
@Suppress("UNUSED_PARAMETER")
class h0_2(@JvmField val d: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by d {
    @JvmField val k0 = 0L
    @JvmField val m0 = 0
    val l0: Int get() = d.replayCache.size

    fun o(): Long = 0L

    fun g(): StateFlow<Int> = d.subscriptionCount

    fun u(replayIndex: Long, minCollectorIndex: Long, bufferEnd: Long, queueEnd: Long) {
        if (replayIndex >= bufferEnd) d.resetReplayCache()
    }
}

// Flow operators: e buffers, g drops repeats, h emits a producer's values, i awaits the first match.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object i0_2 {
    fun e(flow: Any?, capacity: Int): g_2 = toG((flow as Flow<Any?>).buffer(capacity))

    fun g(flow: Any?): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    // emitAll consumes the channel; the producer is cancelled when the collector stops.
    fun h(collector: Any?, producer: u_2, consume: Boolean, k: Continuation<Any?>): Any? = go(k) {
        try {
            (collector as FlowCollector<Any?>).emitAll(producer)
        } finally {
            producer.c?.cancel()
        }
    }

    fun i(flow: Any?, predicate: Any?, k: Continuation<Any?>): Any? =
        go(k) { (flow as Flow<Any?>).first { (predicate as suspend (Any?) -> Any?)(it) as Boolean } }
}

// When sharing starts: a is its delay before STOP once the last subscriber leaves.
class p0_2(@JvmField val a: Long = 0L)

// Eager (a) and lazy (b) sharing.
object l0_2 {
    @JvmField val a = p0_2()
    @JvmField val b = p0_2()
}

// A started's commands for a subscription count: START while there are subscribers, else STOP after its delay.
@Suppress("UNUSED_PARAMETER")
class n0_2(@JvmField val a: p0_2?, k: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?, count: Any?) {
        if (count as Int > 0) {
            (collector as FlowCollector<Any?>).emit(SharingCommand.START)
        } else {
            delay(a!!.a)
            (collector as FlowCollector<Any?>).emit(SharingCommand.STOP)
        }
    }
}

// Predicates: 0 holds until the first START, 1 until the store's final state.
@Suppress("UNUSED_PARAMETER")
class o0_2(arity: Int, k: Continuation<*>?, @JvmField val a: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (a) {
        0 -> value != SharingCommand.START
        else -> value !is m0_2
    }
}

// A subscription count with a subscriber.
@Suppress("UNUSED_PARAMETER")
class y_2(arity: Int, k: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(count: Any?): Any? = count as Int > 0
}

// mapLatest's step: emits what the handler answers for the value.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class t_2(@JvmField val a: Any?, k: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, value: Any?) =
        (collector as FlowCollector<Any?>).emit((a as suspend (Any?) -> Any?)(value))
}

// Hands a camera's events to the receiver under the camera's id.
@Suppress("UNUSED_PARAMETER")
class s_2(kind: Int, @JvmField val a: String?, @JvmField val b: a0_2?) : h_2 {
    override suspend fun emit(value: Any?) = b!!.a(a, value)
}

// A collector that may no longer be collected into.
class u0_2(@JvmField val X: Throwable) : h_2 {
    override suspend fun emit(value: Any?) = throw X
}
