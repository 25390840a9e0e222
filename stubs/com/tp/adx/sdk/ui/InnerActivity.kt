// Stand-in for the ad SDK's full-screen ad page: offline, no ad content.
package com.tp.adx.sdk.ui

import android.app.Activity

open class InnerActivity : Activity() {
    @JvmField var clickEventSender = ClickEventSender()
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var P: Any? = null

    // The "button" action closes the page.
    fun handleAction(action: String?) {
        finish()
    }
}
