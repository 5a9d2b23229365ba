package r7

import gb.CollectableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

// Flow operators on X with the step Y, by kind a: 23 onCompletion, 24 onStart (X the step, Y the flow),
// 27 takeWhile, else dropWhile. The share's result manager has only Z, the share's result listener.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class OperatorFlow(@JvmField val X: Any?, @JvmField val Y: Any?, @JvmField val a: Int, flag: Boolean) : CollectableFlow {
    @JvmField var Z: Any? = null

    constructor(x: Any?, y: Any?) : this(x, y, 0, false)

    constructor(z: Any?) : this(null, null, -1, false) {
        Z = z
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = when (a) {
            23 -> (X as Flow<Any?>).onCompletion { (Y as suspend (Any?) -> Any?)(it) }
            24 -> (Y as Flow<Any?>).onStart { (X as suspend (Any?) -> Any?)(this) }
            27 -> (X as Flow<Any?>).takeWhile { (Y as suspend (Any?) -> Any?)(it) as Boolean }
            else -> (X as Flow<Any?>).dropWhile { (Y as suspend (Any?) -> Any?)(it) as Boolean }
        }
        flow.collect(collector)
    }
}
