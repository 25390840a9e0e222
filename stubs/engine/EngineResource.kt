// Stand-in for Glide's engine resource wrapper (Glide's own class is package-private).
package engine

class EngineResource(
    @JvmField val resource: Any,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: ResourceKey?,
    @JvmField val listener: ReleaseListener?
)
