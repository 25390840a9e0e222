// Stand-in for the ad SDK's splash ad listener.
package splash

interface SplashAdListener {
    fun onAdClicked()
    fun onAdClosed()
}
