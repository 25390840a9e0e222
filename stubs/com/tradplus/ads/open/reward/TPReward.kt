// Stand-in for the ad SDK's rewarded ad: offline, no network; a load completes a second later.
package com.tradplus.ads.open.reward

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tradplus.ads.base.bean.TPAdInfo

class TPReward(context: Context?, adUnitId: String?) {
    private var listener: RewardAdListener? = null

    // Read from the app's waiting thread; the load ends later on the main thread, so the wait has
    // something to wait for.
    @Volatile
    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    fun setAdListener(l: RewardAdListener?) {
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
        listener?.onAdReward(TPAdInfo())
        listener?.onAdClosed(TPAdInfo())
    }
}
