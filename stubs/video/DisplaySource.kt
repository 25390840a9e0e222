// Stand-in for the media player's display helper.
package video

interface DisplaySource {
    fun applyDisplay(listener: DisplayChangeListener)
    fun onRelease()
}
