// Stand-in for kotlinx-coroutines' channel and its send results, over the served Channel.
package channels

import actor.Message
import kotlinx.coroutines.channels.Channel

class MessageChannel(@JvmField val channel: Channel<Any?>) {
    // The served ChannelResult is a value class with an internal Closed, so results become objects.
    fun trySend(message: Message?): Any {
        val result = channel.trySend(message)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }

    suspend fun receive(): Message? = channel.receive()

    fun close(cause: Throwable?): Boolean = channel.close(cause)

    fun tryReceive(): Message? = channel.tryReceive().getOrNull()
}

open class FailedResult

class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()
