// Stand-in for the media player's display listener.
package video

import android.view.Display

interface DisplayChangeListener {
    fun onDefaultDisplayChanged(display: Display?)
}
