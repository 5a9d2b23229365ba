package hb

import camera.pipe.CameraTask
import fb.u_2
import gb.toH
import gb.g_2
import gb.h_2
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
abstract class e(@JvmField val X: CoroutineContext, @JvmField val Y: Int, @JvmField val Z: BufferOverflow) : g_2 {
    abstract suspend fun k(scope: u_2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { (CameraTask(toH(collector), this@e, null, 6) as suspend (Any?) -> Any?)(this) }
    }
}

// transformLatest with the given buffer.
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class l_2(transform: Any?, flow: Any?, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    g_2,
    Flow<Any?> by (flow as Flow<Any?>)
        .transformLatest<Any?, Any?>({ (transform as suspend (Any?, Any?) -> Any?)(this, it) })
        .buffer(capacity, overflow)
        .flowOn(context)

// A collector that drops what it is given.
class q_2 private constructor() : h_2 {
    override suspend fun emit(value: Any?) = Unit

    companion object {
        @JvmField val X = q_2()
    }
}
