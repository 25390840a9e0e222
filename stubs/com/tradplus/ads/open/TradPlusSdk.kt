// Stand-in for the ad SDK's initialisation: offline, initSdk reports success at once.
package com.tradplus.ads.open

import android.content.Context

object TradPlusSdk {
    interface TradPlusInitListener {
        fun onInitSuccess()
    }

    private var listener: TradPlusInitListener? = null

    @JvmStatic
    fun setTradPlusInitListener(l: TradPlusInitListener?) {
        listener = l
    }

    @JvmStatic
    fun initSdk(context: Context?, appId: String?) {
        listener?.onInitSuccess()
    }
}
