// Stand-ins for the camera graph: each call's deferred is kept (a) for a test to complete, and
// beside it what the call was handed (b).
package q

import db.f0_2
import db.o_2
import java.util.Queue
import mb.b_2

class a0_2 {
    @JvmField val a = ArrayList<o_2>()
    @JvmField val b = ArrayList<List<Any?>>()

    fun g(requests: List<*>?, trigger: h1_2?): f0_2 = o_2().also { a.add(it); b.add(listOf(requests, trigger)) }

    fun h(parameter: a_2?, values: Map<*, *>?): f0_2 = o_2().also { a.add(it); b.add(listOf(parameter, values)) }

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
