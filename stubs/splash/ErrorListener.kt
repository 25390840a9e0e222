// Stand-in for the ad SDK's splash error listener, with the player callbacks DispatchWrapper leaves empty.
package splash

interface ErrorListener {
    fun onErrorMessage(message: String?)
    fun onReady()
    fun onStop()
    fun onDetach()
}
