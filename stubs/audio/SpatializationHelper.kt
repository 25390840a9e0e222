// Stand-in for the media player's API 32 audio attributes helper.
package audio

import android.media.AudioAttributes

object SpatializationHelper {
    fun setBehavior(b: AudioAttributes.Builder, behavior: Int) {
        b.setSpatializationBehavior(behavior)
    }
}
