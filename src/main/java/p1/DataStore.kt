package p1

import camera.pipe.CameraTask
import fb.BufferedChannel
import java.util.concurrent.atomic.AtomicInteger
import k2.Holder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// The data store: its state, and an actor that applies updates one at a time. Its data flow is CameraTask's
// case 8, its updates case 9.
class DataStore(initial: Any?, scope: CoroutineScope) {
    @JvmField val i0 = StateCache(Data(initial))
    @JvmField val m0 = Actor(scope) { h(it as Update) }
    // Reads run in the actor's scope.
    @JvmField val Z = m0
    // Collectors of the data flow.
    @JvmField var j = 0

    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: Any?): Any? =
        coroutineScope { (CameraTask(this@DataStore, transform as Function2<Any?, Any?, Any?>, null) as suspend (Any?) -> Any?)(this) }

    // Stores the transform's answer when it differs, then answers the update.
    @Suppress("UNCHECKED_CAST")
    private suspend fun h(update: Update) {
        try {
            val old = (i0.M() as Data).b
            val new = (update.a as suspend (Any?) -> Any?)(old)
            if (new != old) i0.Y.value = Data(new)
            update.b.R(new)
        } catch (e: Throwable) {
            update.b.b.completeExceptionally(e)
        }
    }
}

// Runs h on each message of e0 in scope Y; f0 counts the messages left.
class Actor(@JvmField val Y: CoroutineScope, @JvmField val h: suspend (Any?) -> Unit) {
    @JvmField val e0 = BufferedChannel(Channel(Channel.UNLIMITED))
    @JvmField val f0 = Holder(AtomicInteger())

    fun c(): CoroutineContext = Y.coroutineContext
}

// The current state (M) and its flow (Y).
class StateCache(state: State) {
    @JvmField val Y = MutableStateFlow<Any?>(state)

    fun M(): Any? = Y.value
}

// The store's states: data, a failed read, not read yet, closed.
abstract class State

class Data(@JvmField val b: Any?) : State()

class ReadException(@JvmField val b: Throwable) : State()

class UnInitialized : State()

class Final : State()

// An update: its transform and answer (a, b), and the caller's state and context.
@Suppress("UNUSED_PARAMETER")
class Update(@JvmField val a: Any?, @JvmField val b: db.DeferredValue, state: Any?, context: CoroutineContext)

// Data flow steps: 0 counts a new collector, 2 reads the state.
@Suppress("UNUSED_PARAMETER")
class DataFlowStep(@JvmField val a: DataStore?, k: Continuation<*>?, @JvmField val b: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? = when (b) {
        0 -> a!!.j++
        else -> a!!.i0.M()
    }
}

// A collector of the data flow leaves.
@Suppress("UNUSED_PARAMETER")
class CollectorLeft(@JvmField val a: DataStore?, k: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(cause: Any?): Any? = a!!.j--
}
