// Stand-ins for the camera device layer behind the camera backend: a test completes their signals and reads
// what they were handed.
package u

import db.o_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import t.i_2

// The backend: its lock (f), active cameras (g) and device manager (d).
class x_2 {
    @JvmField val f = Any()
    @JvmField val g = ArrayList<g0_2>()
    @JvmField val d = r1_2()
}

// An active camera: c awaits its closure (true once closed).
class g0_2 {
    @JvmField val a = o_2()

    fun c(k: Continuation<Any?>): Any? = a.s(k)
}

// A request to close all cameras, done when a completes.
class b3_2 {
    @JvmField val a = o_2()
}

// The device manager: its opener (a) and request queue (e).
class r1_2 {
    @JvmField val a = Opener()
    @JvmField val e = Requests()
}

// Opens cameras (H), failing with c when set; a.h signals shutdown.
class Opener {
    @JvmField val a = Monitor()
    @JvmField val b = ArrayList<String?>()
    @JvmField var c: Exception? = null

    @Suppress("UNUSED_PARAMETER")
    fun H(cameraId: String?, callback: h_2?) {
        c?.let { throw it }
        b.add(cameraId)
    }
}

class Monitor {
    @JvmField val h = o_2()
}

class Requests {
    @JvmField val e = fb.h_2(Channel(Channel.UNLIMITED))
}

// A camera open's callback: keeps each error (b).
class h_2 {
    @JvmField val a = ArrayList<g_2?>()

    @Suppress("UNUSED_PARAMETER")
    fun b(device: Any?, error: g_2?) {
        a.add(error)
    }
}

// A camera error: its source, code and cause.
@Suppress("UNUSED_PARAMETER")
class g_2(@JvmField val a: d2_2, @JvmField val b: i_2, @JvmField val c: Throwable?, flags: Int)

enum class d2_2 { CAMERA2_EXCEPTION }

// Receives camera events with their camera's id.
class a0_2 {
    @JvmField val a = ArrayList<Pair<String?, Any?>>()

    fun a(cameraId: String?, event: Any?) {
        a.add(cameraId to event)
    }
}
