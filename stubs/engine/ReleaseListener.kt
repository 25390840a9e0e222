// Stand-in for Glide's resource release listener.
package engine

fun interface ReleaseListener {
    fun onResourceReleased(key: ResourceKey?, resource: EngineResource)
}
