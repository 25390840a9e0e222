// Stand-in for the ad SDK's logger: plain logcat.
package com.tp.adx.sdk.util

import android.util.Log

object InnerLog {
    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
