// Stand-in for kotlinx-coroutines' Job key under a short name: the served Job.Key.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object e1_2 {
    @JvmField
    val b: CoroutineContext.Key<Job> = Job
}
