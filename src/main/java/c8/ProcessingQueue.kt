package c8

import fb.h_2
import kotlinx.coroutines.channels.Channel

// Items sent to e run one at a time through a, in CameraTask's case 16; g ends it, handing a failure to b.
class x_2(@JvmField val a: suspend (Any?) -> Unit, @JvmField val b: (Throwable) -> Unit) {
    @JvmField val e = h_2(Channel(Channel.UNLIMITED))
    @JvmField val f_3 = ArrayDeque<Any?>()

    companion object {
        fun g(queue: x_2, failure: Throwable?) {
            if (failure != null) queue.b(failure)
        }
    }
}
