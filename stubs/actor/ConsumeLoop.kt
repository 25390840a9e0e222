// Stand-in for the simple actor's consume loop (a compiled suspend lambda).
package actor

import app.ads.AdController
import channels.MessageChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ConsumeLoop(@JvmField val owner: AdController, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // Runs until the pending count drops to zero; the next collect then starts a new loop.
    override suspend fun invoke(scope: CoroutineScope) {
        do {
            scope.ensureActive()
            (owner.second as MessageConsumer)((owner.third as MessageChannel).receive())
        } while ((owner.fourth as AtomicInteger).decrementAndGet() != 0)
    }
}
