// Stand-in for the attribution SDK's entry point: offline, records the key and that it started.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    @JvmField
    var devKey: String? = null
    @JvmField
    var started = false

    fun init(key: String?, listener: Any?, context: Context?): AppsFlyerLib {
        devKey = key
        return this
    }

    fun start(context: Context?) {
        started = true
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
