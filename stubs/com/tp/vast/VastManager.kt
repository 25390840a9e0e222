// Stand-in for the ad SDK's VAST manager: offline, reads the media URL from the config.
package com.tp.vast

import vast.VastVideoConfig

object VastManager {
    // Only web URLs count as network media.
    fun getVastNetworkMediaUrl(config: VastVideoConfig?): String? =
        config?.networkMediaUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
}
