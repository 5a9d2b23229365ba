// Stand-in for the camera presence source: monitoring (h), the camera sets passed on (b), the fresh queries (c).
package k2

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

// Holds a value (Y).
class Holder(@JvmField val Y: Any?)

class PresenceSource {
    @JvmField val h = AtomicBoolean()
    @JvmField val b = ArrayList<Any?>()
    @JvmField var c = 0

    fun a(): Deferred<Any?> {
        c++
        return CompletableDeferred(Unit)
    }

    @Suppress("UNUSED_PARAMETER")
    fun d(cameras: Any?, source: Any?) {
        b.add(cameras)
    }
}
