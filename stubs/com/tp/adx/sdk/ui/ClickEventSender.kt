// Stand-in for the ad SDK's click reporter: offline, a report is one log line.
package com.tp.adx.sdk.ui

import android.util.Log

class ClickEventSender {
    fun sendUnClickable(a: Any?, b: Any?, c: Any?, action: String?) {
        Log.d("ClickEventSender", "unclickable: $a $b $c $action")
    }
}
