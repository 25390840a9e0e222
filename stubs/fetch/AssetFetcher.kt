// Stand-in for Glide-style data fetchers; kind 1 reads the asset as a stream.
package fetch

import android.content.res.AssetManager

interface Fetcher

class AssetFetcher(
    @JvmField val assetManager: AssetManager?,
    @JvmField val path: String?,
    @JvmField val kind: Int
) : Fetcher
