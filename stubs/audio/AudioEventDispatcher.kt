// Stand-in for the media player's audio event dispatcher: a handler and the listener it posts to.
package audio

import android.os.Handler

class AudioEventDispatcher(val handler: Handler?, val listener: ((Exception) -> Unit)?)
