// Stand-in for the ad SDK's property-change receiver: only logs what it receives.
package watchdog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger

open class PropertyChangeReceiver : BroadcastReceiver() {
    @JvmField
    var registered: Boolean = false

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("%s : onReceive %s", "OneDTPropertyWatchdog", intent?.action)
    }
}
