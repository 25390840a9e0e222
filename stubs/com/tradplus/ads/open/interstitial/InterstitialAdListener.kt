// Stand-in for the ad SDK's interstitial listener interface.
package com.tradplus.ads.open.interstitial

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * The offline interstitial calls only onAdLoaded, onAdImpression and onAdClosed of these
 * callbacks.
 */
interface InterstitialAdListener {
    fun onAdLoaded(tpAdInfo: TPAdInfo)
    fun onAdClicked(tpAdInfo: TPAdInfo)
    fun onAdImpression(tpAdInfo: TPAdInfo)
    fun onAdFailed(tpAdError: TPAdError)
    fun onAdClosed(tpAdInfo: TPAdInfo)
    fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError)
    fun onAdVideoStart(tpAdInfo: TPAdInfo)
    fun onAdVideoEnd(tpAdInfo: TPAdInfo)
}
