// Stand-in for kotlinx-coroutines' closed-send exception: the served one.
package descriptors

typealias ChannelClosedException = kotlinx.coroutines.channels.ClosedSendChannelException
