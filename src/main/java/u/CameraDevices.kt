// Stand-ins for the camera device layer behind the camera backend: a test completes their signals and reads
// what they were handed.
package u

import db.DeferredValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import t.ErrorCode

// The backend: its lock (f), active cameras (g) and device manager (d).
class CameraBackend {
    @JvmField val f = Any()
    @JvmField val g = ArrayList<ActiveCamera>()
    @JvmField val d = DeviceManager()
}

// An active camera: c awaits its closure (true once closed).
class ActiveCamera {
    @JvmField val a = DeferredValue()

    fun c(k: Continuation<Any?>): Any? = a.s(k)
}

// A request to close all cameras, done when a completes.
class CloseAllRequest {
    @JvmField val a = DeferredValue()
}

// The device manager: its opener (a) and request queue (e).
class DeviceManager {
    @JvmField val a = Opener()
    @JvmField val e = Requests()
}

// Opens cameras (H), failing with c when set; a.h signals shutdown.
class Opener {
    @JvmField val a = Monitor()
    @JvmField val b = ArrayList<String?>()
    @JvmField var c: Exception? = null

    @Suppress("UNUSED_PARAMETER")
    fun H(cameraId: String?, callback: OpenCallback?) {
        c?.let { throw it }
        b.add(cameraId)
    }
}

class Monitor {
    @JvmField val h = DeferredValue()
}

class Requests {
    @JvmField val e = fb.BufferedChannel(Channel(Channel.UNLIMITED))
}

// A camera open's callback: keeps each error (b).
class OpenCallback {
    @JvmField val a = ArrayList<CameraError?>()

    @Suppress("UNUSED_PARAMETER")
    fun b(device: Any?, error: CameraError?) {
        a.add(error)
    }
}

// A camera error: its source, code and cause.
@Suppress("UNUSED_PARAMETER")
class CameraError(@JvmField val a: ErrorSource, @JvmField val b: ErrorCode, @JvmField val c: Throwable?, flags: Int)

enum class ErrorSource { CAMERA2_EXCEPTION }

// Receives camera events with their camera's id.
class EventReceiver {
    @JvmField val a = ArrayList<Pair<String?, Any?>>()

    fun a(cameraId: String?, event: Any?) {
        a.add(cameraId to event)
    }
}
