// Stand-in for kotlinx-coroutines' launch with default-argument mask: the served launch.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object f0_2 {
    // Mask bit 1: default context; bit 2: default start.
    fun t(scope: d0_2, context: CoroutineContext?, start: Int, block: suspend (d0_2) -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        ) { block(this) }
}
