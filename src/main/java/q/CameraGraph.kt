// Stand-ins for the camera graph: each call's deferred is kept (a) for a test to complete, and
// beside it what the call was handed (b).
package q

import db.DeferredValue
import db.LaunchedJob
import java.util.Queue
import mb.MutexImpl

class CameraGraph {
    @JvmField val a = ArrayList<DeferredValue>()
    @JvmField val b = ArrayList<List<Any?>>()

    fun g(requests: List<*>?, trigger: Trigger?): LaunchedJob = DeferredValue().also { a.add(it); b.add(listOf(requests, trigger)) }

    fun h(parameter: Parameter?, values: Map<*, *>?): LaunchedJob = DeferredValue().also { a.add(it); b.add(listOf(parameter, values)) }

    companion object {
        // The graph's session: the graph itself.
        fun m(graph: CameraGraph?): CameraGraph = graph!!
    }
}

class Trigger

class Parameter

// The graph's request queue (e) and its mutex (c).
class RequestQueue(@JvmField val e: Queue<Any?>) {
    @JvmField val c = MutexImpl()
}
