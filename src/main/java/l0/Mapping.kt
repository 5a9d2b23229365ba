/*
 * Maps each store state to its data. Data gives its value, ReadException rethrows its cause, and
 * any other state, such as UnInitialized or Final, fails with IllegalStateException naming that
 * state.
 */
package l0

import gb.CollectableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import p1.Data
import p1.ReadException

// The data of the store's states (kind 11): a failed read throws.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class DataFlow(kind: Int, @JvmField val a: Any?) : CollectableFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) = (a as Flow<Any?>).map {
        when (it) {
            is Data -> it.b
            is ReadException -> throw it.b
            else -> error("No data in state $it")
        }
    }.collect(collector)
}
