// Stand-in for the ad SDK's VAST click helper: marks the video as clicked.
package vast

class VastClickHelper {
    companion object {
        private val instance = VastClickHelper()

        @JvmStatic
        fun getInstance(): VastClickHelper = instance

        @JvmStatic
        fun handleVideoClick(config: VastVideoConfig?) {
            config?.clicked = true
        }
    }
}
