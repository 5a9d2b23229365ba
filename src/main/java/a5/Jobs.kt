package a5

import c8.ProcessingQueue
import fb.ProducerCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import p1.Actor

// Launched work of CameraTask's bodies; b is the kind.
@Suppress("UNUSED_PARAMETER")
class LaunchedWork(@JvmField val a: Any?, @JvmField val c: Any?, k: Continuation<*>?, @JvmField val b: Int) : suspend (Any?) -> Any? {
    constructor(a: Any?, k: Continuation<*>?, b: Int) : this(a, null, k, b)

    override suspend fun invoke(p: Any?): Any? {
        when (b) {
            // A channel flow's producer.
            3 -> (a as hb.ChannelFlow).k(p as ProducerCoroutine)
            // The actor's consumer: handles messages until none is left.
            9 -> {
                val actor = a as Actor
                val left = actor.f0.Y as AtomicInteger
                do actor.h(actor.e0.c.receive()) while (left.decrementAndGet() != 0)
            }
            // Processes one queued item.
            else -> (a as ProcessingQueue).a(c)
        }
        return Unit
    }
}
