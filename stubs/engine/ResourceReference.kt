// Stand-in for Glide's weak reference to an active resource.
package engine

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class ResourceReference(
    @JvmField val key: ResourceKey?,
    referent: EngineResource?,
    queue: ReferenceQueue<Any>?
) : WeakReference<EngineResource>(referent, queue) {
    @JvmField
    val isCacheable: Boolean = referent!!.isMemoryCacheable

    // Held strongly so the resource outlives its wrapper and can be handed back once collected.
    @JvmField
    var resource: Any? = if (isCacheable) referent!!.resource else null
}
