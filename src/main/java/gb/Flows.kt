package gb

import db.go
import fb.ProducerCoroutine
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
import p1.Final
import u.EventReceiver

// A flow: z collects it.
@Suppress("UNCHECKED_CAST")
interface CollectableFlow : Flow<Any?> {
    fun z(collector: Any?, k: Continuation<Any?>): Any? = go(k) { collect(collector as FlowCollector<Any?>) }
}

// A flow collector: f emits.
interface Emitter : FlowCollector<Any?> {
    fun f(value: Any?, k: Continuation<Any?>): Any? = go(k) { emit(value) }
}

fun toCollectableFlow(flow: Flow<Any?>): CollectableFlow = object : CollectableFlow, Flow<Any?> by flow {}

fun toEmitter(collector: FlowCollector<Any?>): Emitter = collector as? Emitter ?: object : Emitter, FlowCollector<Any?> by collector {}

// A callback flow: its producer runs the block.
class CallbackFlow(
    @JvmField val a: suspend (ProducerCoroutine) -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    overflow: BufferOverflow = BufferOverflow.SUSPEND,
) : hb.ChannelFlow(context, capacity, overflow) {
    override suspend fun k(scope: ProducerCoroutine) = a(scope)
}

// A shared flow on kotlinx's, which keeps its buffer indices to itself: here the head is 0, the buffer is the
// replay cache (l0 values) and no emitter waits (m0 = 0), so u's replay index at the buffer's end resets the cache.
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)
@Suppress("UNUSED_PARAMETER")
class SharedFlowImpl(@JvmField val d: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by d {
    @JvmField val k0 = 0L
    @JvmField val m0 = 0
    val l0: Int get() = d.replayCache.size

    fun o(): Long = 0L

    fun g(): StateFlow<Int> = d.subscriptionCount

    fun u(replayIndex: Long, minCollectorIndex: Long, bufferEnd: Long, queueEnd: Long) {
        if (replayIndex >= bufferEnd) d.resetReplayCache()
    }
}

// Flow operators: emitAll emits a producer's values, first awaits the first match.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object FlowOperators {
    fun buffer(flow: Any?, capacity: Int): CollectableFlow = toCollectableFlow((flow as Flow<Any?>).buffer(capacity))

    fun distinctUntilChanged(flow: Any?): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    // emitAll consumes the channel; the producer is cancelled when the collector stops.
    fun emitAll(collector: Any?, producer: ProducerCoroutine, consume: Boolean, k: Continuation<Any?>): Any? = go(k) {
        try {
            (collector as FlowCollector<Any?>).emitAll(producer)
        } finally {
            producer.c?.cancel()
        }
    }

    fun first(flow: Any?, predicate: Any?, k: Continuation<Any?>): Any? =
        go(k) { (flow as Flow<Any?>).first { (predicate as suspend (Any?) -> Any?)(it) as Boolean } }
}

// When sharing starts: a is its delay before STOP once the last subscriber leaves.
class Started(@JvmField val a: Long = 0L)

// Eager and lazy sharing.
object SharingStarted {
    @JvmField val Eagerly = Started()
    @JvmField val Lazily = Started()
}

// A started's commands for a subscription count: START while there are subscribers, else STOP after its delay.
@Suppress("UNUSED_PARAMETER")
class WhileSubscribedCommands(@JvmField val a: Started?, k: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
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
class WhilePredicate(arity: Int, k: Continuation<*>?, @JvmField val a: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (a) {
        0 -> value != SharingCommand.START
        else -> value !is Final
    }
}

// A subscription count with a subscriber.
@Suppress("UNUSED_PARAMETER")
class HasSubscriber(arity: Int, k: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(count: Any?): Any? = count as Int > 0
}

// mapLatest's step: emits what the handler answers for the value.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class MapLatestStep(@JvmField val a: Any?, k: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, value: Any?) =
        (collector as FlowCollector<Any?>).emit((a as suspend (Any?) -> Any?)(value))
}

// Hands a camera's events to the receiver under the camera's id.
@Suppress("UNUSED_PARAMETER")
class CameraEventCollector(kind: Int, @JvmField val a: String?, @JvmField val b: EventReceiver?) : Emitter {
    override suspend fun emit(value: Any?) = b!!.a(a, value)
}

// A collector that may no longer be collected into.
class ClosedCollector(@JvmField val X: Throwable) : Emitter {
    override suspend fun emit(value: Any?) = throw X
}
