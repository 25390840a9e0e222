// Stand-in for Glide-style model loader contracts and the asset loader.
package loader

import android.content.res.AssetManager
import fetch.Fetcher

interface Loader

interface LoaderRegistry

interface LoaderFactory {
    fun createLoader(registry: LoaderRegistry): Loader
}

interface AssetFetcherSource {
    fun openAsset(assetManager: AssetManager?, path: String?): Fetcher
}

class AssetLoader(
    @JvmField val assetManager: AssetManager,
    @JvmField val source: AssetFetcherSource,
    @JvmField val kind: Int
) : Loader
