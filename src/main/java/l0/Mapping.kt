package l0

import gb.g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import p1.d_2
import p1.o0_2

// The data of the store's states (kind 11): a failed read throws.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class e(kind: Int, @JvmField val a: Any?) : g_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) = (a as Flow<Any?>).map {
        when (it) {
            is d_2 -> it.b
            is o0_2 -> throw it.b
            else -> error("No data in state $it")
        }
    }.collect(collector)
}
