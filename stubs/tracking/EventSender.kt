// Stand-in for the ad SDK's event sender: offline, it only logs the events.
package tracking

import com.tp.adx.sdk.util.InnerLog

open class EventSender {
    open fun sendClickAdStart() {
        InnerLog.i("tradplus", "sendClickAdStart")
    }

    open fun sendCloseAd(x: Float, y: Float) {
        InnerLog.i("tradplus", "sendCloseAd $x $y")
    }

    open fun sendClickAdEnd(code: Int) {
        InnerLog.i("tradplus", "sendClickAdEnd $code")
    }
}
