// Stand-in for a camera's event source: a test sends events into a; f0 is their flow.
package t8

import gb.CallbackFlow
import kotlinx.coroutines.channels.Channel

class CameraEventSource {
    @JvmField val a = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val f0 = CallbackFlow({ producer -> for (event in a) producer.send(event) })
}
