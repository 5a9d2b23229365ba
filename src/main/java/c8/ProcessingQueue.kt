package c8

import fb.BufferedChannel
import kotlinx.coroutines.channels.Channel

// Items sent to e run one at a time through a, in CameraTask's case 16; g ends it, handing a failure to b.
class ProcessingQueue(@JvmField val a: suspend (Any?) -> Unit, @JvmField val b: (Throwable) -> Unit) {
    @JvmField val e = BufferedChannel(Channel(Channel.UNLIMITED))
    @JvmField val f_3 = ArrayDeque<Any?>()

    companion object {
        fun g(queue: ProcessingQueue, failure: Throwable?) {
            if (failure != null) queue.b(failure)
        }
    }
}
