// Stand-in for the actor's job-completion handler (a compiled lambda with its captures).
package kotlinx.coroutines.internal

import actor.UndeliveredHandler
import app.ads.AdController
import channels.MessageChannel
import functions.OnCompleteCallback

class n_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    // Kind 1 (the only one): report completion, close the channel, hand back what was never consumed.
    override fun invoke(cause: Throwable?) {
        (a as OnCompleteCallback)(cause)
        val channel = (b as AdController).third as MessageChannel
        channel.close(cause)
        while (true) {
            val message = channel.tryReceive() ?: break
            (c as UndeliveredHandler)(message, cause)
        }
    }
}
