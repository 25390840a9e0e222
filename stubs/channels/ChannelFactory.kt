// Stand-in for kotlinx-coroutines' Channel() factory with default-argument mask.
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    // Mask bit 2: default overflow (SUSPEND).
    fun create(capacity: Int, overflow: Int, mask: Int): MessageChannel =
        MessageChannel(Channel(capacity, if (mask and 2 != 0) BufferOverflow.SUSPEND else BufferOverflow.entries[overflow]))
}
