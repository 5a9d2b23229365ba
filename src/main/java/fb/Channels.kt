package fb

import db.go
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

// A channel: i sends, g offers (Unit, or n_2 when full, m_2 with the close cause when closed), o is its receive clause.
class h_2(@JvmField val c: Channel<Any?>) {
    fun i(element: Any?, k: Continuation<Any?>): Any? = go(k) { c.send(element) }

    fun g(element: Any?): Any? {
        val sent = c.trySend(element)
        // A channel closed without a cause fails offers with ClosedSendChannelException: no cause then.
        return if (sent.isSuccess) Unit else if (sent.isClosed) m_2(sent.exceptionOrNull().takeUnless { it is ClosedSendChannelException }) else n_2()
    }

    fun o() = c.onReceive
}

typealias v_2 = h_2

// A failed offer.
open class n_2

// An offer to a closed channel, with the channel's cause.
class m_2(@JvmField val a: Throwable?) : n_2()

// The result of a send: Unit, or a failure.
class o_2(@JvmField val a: Any?)

// A producer's scope: g0 runs its block in a child job whose end closes the channel.
class u_2(@JvmField val a: CoroutineContext, @JvmField val b: Channel<Any?>) : ProducerScope<Any?>, Channel<Any?> by b {
    @JvmField var c: Job? = null

    override val coroutineContext get() = a

    override val channel get() = this

    @Suppress("UNCHECKED_CAST")
    fun g0(start: CoroutineStart, receiver: Any?, block: Any?) {
        val job = CoroutineScope(a).launch(start = start) { (block as suspend (Any?) -> Any?)(receiver) }
        c = job
        job.invokeOnCompletion { b.close(it) }
    }
}
