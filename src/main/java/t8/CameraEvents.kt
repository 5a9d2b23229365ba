// Stand-in for a camera's event source: a test sends events into a; f0 is their flow.
package t8

import gb.c_2
import kotlinx.coroutines.channels.Channel

class a0_2 {
    @JvmField val a = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val f0 = c_2({ producer -> for (event in a) producer.send(event) })
}
