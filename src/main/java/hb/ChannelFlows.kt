/*
 * Flow adapters on kotlinx. ChannelFlow collects by opening a coroutineScope and running
 * CameraTask case 6 with the collector, wrapped as an Emitter, and this flow. TransformLatest
 * delegates to transformLatest, then buffer with the given capacity and overflow, then flowOn with
 * the given context, so the transform and everything upstream of it run in that context.
 * NopCollector.X is one shared collector that discards every value it gets.
 */
package hb

import camera.pipe.CameraTask
import fb.ProducerCoroutine
import gb.CollectableFlow
import gb.Emitter
import gb.toEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

// A channel flow: collected through CameraTask's case 6, whose producer runs k.
@Suppress("UNCHECKED_CAST")
abstract class ChannelFlow(@JvmField val X: CoroutineContext, @JvmField val Y: Int, @JvmField val Z: BufferOverflow) : CollectableFlow {
    abstract suspend fun k(scope: ProducerCoroutine)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // coroutineScope makes collect wait for every child the task launches, and it cancels them
        // if collection fails.
        coroutineScope { (CameraTask(toEmitter(collector), this@ChannelFlow, null, 6) as suspend (Any?) -> Any?)(this) }
    }
}

// transformLatest with the given buffer.
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class TransformLatest(transform: Any?, flow: Any?, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    CollectableFlow,
    Flow<Any?> by (flow as Flow<Any?>)
        .transformLatest<Any?, Any?>({ (transform as suspend (Any?, Any?) -> Any?)(this, it) })
        .buffer(capacity, overflow)
        .flowOn(context)

// A collector that drops what it is given.
class NopCollector private constructor() : Emitter {
    override suspend fun emit(value: Any?) = Unit

    companion object {
        @JvmField val X = NopCollector()
    }
}
