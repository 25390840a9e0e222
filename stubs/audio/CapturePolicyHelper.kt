// Stand-in for the media player's API 29 audio attributes helper.
package audio

import android.media.AudioAttributes

object CapturePolicyHelper {
    fun setAllowedCapturePolicy(b: AudioAttributes.Builder, policy: Int) {
        b.setAllowedCapturePolicy(policy)
    }
}
