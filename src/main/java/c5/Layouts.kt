package c5

import d5.WindowBackend
import fb.ProducerCoroutine
import java.util.function.Consumer

// The window layout tracker: Y is the window backend.
class LayoutTracker(@JvmField val Y: Any?)

// Sends each reported layout into the flow's producer (kind 0).
@Suppress("UNUSED_PARAMETER")
class LayoutConsumer(kind: Int, @JvmField val a: ProducerCoroutine?) : Consumer<Any?> {
    override fun accept(layout: Any?) {
        a!!.trySend(layout)
    }
}

// Unregisters the listener from the window backend (kind 0).
@Suppress("UNUSED_PARAMETER")
class RemoveLayoutConsumer(kind: Int, @JvmField val a: LayoutTracker, @JvmField val b: LayoutConsumer) : () -> Unit {
    override fun invoke() = (a.Y as WindowBackend).b(b)
}
