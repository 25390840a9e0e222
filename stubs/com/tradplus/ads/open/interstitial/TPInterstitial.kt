// Stand-in for the ad SDK's interstitial: offline, no network; a load completes a second later.
package com.tradplus.ads.open.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tradplus.ads.base.bean.TPAdInfo

class TPInterstitial(context: Context?, adUnitId: String?) {
    @JvmField
    var listener: InterstitialAdListener? = null

    // A load ends later on the main thread, as a network load would, so "not ready" can happen.
    @Volatile
    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    fun setAdListener(l: InterstitialAdListener?) {
        listener = l
    }

    fun loadAd() {
        main.postDelayed({
            isReady = true
            listener?.onAdLoaded(TPAdInfo())
        }, 1000)
    }

    fun showAd(activity: Activity?, sceneId: String?) {
        if (!isReady) return
        isReady = false
        listener?.onAdImpression(TPAdInfo())
        listener?.onAdClosed(TPAdInfo())
    }
}
