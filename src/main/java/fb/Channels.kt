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

// A channel: i sends, g offers (Unit, or FailedOffer when full, ClosedOffer with the close cause when closed), o is its receive clause.
class BufferedChannel(@JvmField val c: Channel<Any?>) {
    fun i(element: Any?, k: Continuation<Any?>): Any? = go(k) { c.send(element) }

    fun g(element: Any?): Any? {
        val sent = c.trySend(element)
        // A channel closed without a cause fails offers with ClosedSendChannelException: no cause then.
        return if (sent.isSuccess) Unit else if (sent.isClosed) ClosedOffer(sent.exceptionOrNull().takeUnless { it is ClosedSendChannelException }) else FailedOffer()
    }

    fun o() = c.onReceive
}

// A failed offer.
open class FailedOffer

// An offer to a closed channel, with the channel's cause.
class ClosedOffer(@JvmField val a: Throwable?) : FailedOffer()

// The result of a send: Unit, or a failure.
class SendResult(@JvmField val a: Any?)

// A producer's scope: g0 runs its block in a child job whose end closes the channel.
class ProducerCoroutine(@JvmField val a: CoroutineContext, @JvmField val b: Channel<Any?>) : ProducerScope<Any?>, Channel<Any?> by b {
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
