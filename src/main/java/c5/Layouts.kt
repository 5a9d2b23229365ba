package c5

import d5.a_2
import fb.u_2
import java.util.function.Consumer

// The window layout tracker: Y is the window backend.
class b_2(@JvmField val Y: Any?)

// Sends each reported layout into the flow's producer (kind 0).
@Suppress("UNUSED_PARAMETER")
class i_2(kind: Int, @JvmField val a: u_2?) : Consumer<Any?> {
    override fun accept(layout: Any?) {
        a!!.trySend(layout)
    }
}

// Unregisters the listener from the window backend (kind 0).
@Suppress("UNUSED_PARAMETER")
class j_2(kind: Int, @JvmField val a: b_2, @JvmField val b: i_2) : () -> Unit {
    override fun invoke() = (a.Y as a_2).b(b)
}
