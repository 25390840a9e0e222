// Stand-in for the ad SDK's splash view: only its listener.
package splash

class SplashView {
    var listener: Any? = null
}
