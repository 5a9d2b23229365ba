// Stand-ins for the camera graph: each call's deferred is kept (a) for a test to complete.
package q

import db.f0_2
import db.o_2
import java.util.Queue
import mb.b_2

@Suppress("UNUSED_PARAMETER")
class a0_2 {
    @JvmField val a = ArrayList<o_2>()

    fun g(requests: List<*>?, trigger: h1_2?): f0_2 = o_2().also { a.add(it) }

    fun h(parameter: a_2?, values: Map<*, *>?): f0_2 = o_2().also { a.add(it) }

    companion object {
        // The graph's session: the graph itself.
        fun m(graph: a0_2?): a0_2 = graph!!
    }
}

class h1_2

class a_2

// The graph's request queue (e) and its mutex (c).
class x0_2(@JvmField val e: Queue<Any?>) {
    @JvmField val c = b_2()
}
