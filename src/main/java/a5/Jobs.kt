package a5

import c8.x_2
import fb.u_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import p1.Actor

// Launched work of CameraTask's bodies; b is the kind.
@Suppress("UNUSED_PARAMETER")
class b_2(@JvmField val a: Any?, @JvmField val c: Any?, k: Continuation<*>?, @JvmField val b: Int) : suspend (Any?) -> Any? {
    constructor(a: Any?, k: Continuation<*>?, b: Int) : this(a, null, k, b)

    override suspend fun invoke(p: Any?): Any? {
        when (b) {
            // A channel flow's producer.
            3 -> (a as hb.e).k(p as u_2)
            // The actor's consumer: handles messages until none is left.
            9 -> {
                val actor = a as Actor
                val left = actor.f0.Y as AtomicInteger
                do actor.h(actor.e0.c.receive()) while (left.decrementAndGet() != 0)
            }
            // Processes one queued item.
            else -> (a as x_2).a(c)
        }
        return Unit
    }
}
