// Stand-in for the actor's job-completion handler (a compiled lambda with its captures).
package actor

import app.ads.AdController
import channels.MessageChannel
import functions.OnCompleteCallback

class JobCompletionHandler(
    @JvmField val onComplete: Any?,
    @JvmField val owner: Any?,
    @JvmField val onUndeliveredElement: Any?,
    @JvmField val kind: Int
) : (Throwable?) -> Unit {
    // Kind 1 (the only one): report completion, close the channel, hand back what was never consumed.
    override fun invoke(cause: Throwable?) {
        (onComplete as OnCompleteCallback)(cause)
        val channel = (owner as AdController).third as MessageChannel
        channel.close(cause)
        while (true) {
            val message = channel.tryReceive() ?: break
            (onUndeliveredElement as UndeliveredHandler)(message, cause)
        }
    }
}
