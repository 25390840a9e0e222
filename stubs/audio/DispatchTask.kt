// Stand-in for the media player's audio event runnable.
package audio

class DispatchTask(val dispatcher: AudioEventDispatcher, val e: Exception, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Audio sink error.
            6 -> dispatcher.listener?.invoke(e)
        }
    }
}
