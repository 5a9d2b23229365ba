package p1

import camera.pipe.CameraTask
import fb.h_2
import java.util.concurrent.atomic.AtomicInteger
import k2.w_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// The data store: its state, and an actor that applies updates one at a time. Its data flow is CameraTask's
// case 8, its updates case 9.
class c0_2(initial: Any?, scope: CoroutineScope) {
    @JvmField val i0 = StateCache(d_2(initial))
    @JvmField val m0 = Actor(scope) { h(it as n0_2) }
    // Reads run in the actor's scope.
    @JvmField val Z = m0
    // Collectors of the data flow.
    @JvmField var j = 0

    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: Any?): Any? =
        coroutineScope { (CameraTask(this@c0_2, transform as Function2<Any?, Any?, Any?>, null) as suspend (Any?) -> Any?)(this) }

    // Stores the transform's answer when it differs, then answers the update.
    @Suppress("UNCHECKED_CAST")
    private suspend fun h(update: n0_2) {
        try {
            val old = (i0.M() as d_2).b
            val new = (update.a as suspend (Any?) -> Any?)(old)
            if (new != old) i0.Y.value = d_2(new)
            update.b.R(new)
        } catch (e: Throwable) {
            update.b.b.completeExceptionally(e)
        }
    }
}

// Runs h on each message of e0 in scope Y; f0 counts the messages left.
class Actor(@JvmField val Y: CoroutineScope, @JvmField val h: suspend (Any?) -> Unit) {
    @JvmField val e0 = h_2(Channel(Channel.UNLIMITED))
    @JvmField val f0 = w_2(AtomicInteger())

    fun c(): CoroutineContext = Y.coroutineContext
}

// The current state (M) and its flow (Y).
class StateCache(state: v0_2) {
    @JvmField val Y = MutableStateFlow<Any?>(state)

    fun M(): Any? = Y.value
}

// The store's states: data, a failed read, not read yet, closed.
abstract class v0_2

class d_2(@JvmField val b: Any?) : v0_2()

class o0_2(@JvmField val b: Throwable) : v0_2()

class w0_2 : v0_2()

class m0_2 : v0_2()

// An update: its transform and answer (a, b), and the caller's state and context.
@Suppress("UNUSED_PARAMETER")
class n0_2(@JvmField val a: Any?, @JvmField val b: db.o_2, state: Any?, context: CoroutineContext)

// Data flow steps: 0 counts a new collector, 2 reads the state.
@Suppress("UNUSED_PARAMETER")
class n_2(@JvmField val a: c0_2?, k: Continuation<*>?, @JvmField val b: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? = when (b) {
        0 -> a!!.j++
        else -> a!!.i0.M()
    }
}

// A collector of the data flow leaves.
@Suppress("UNUSED_PARAMETER")
class o_2(@JvmField val a: c0_2?, k: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(cause: Any?): Any? = a!!.j--
}
