// Stand-in for the ad SDK's rewarded-ad listener interface.
package com.tradplus.ads.open.reward

import com.tradplus.ads.base.bean.TPAdInfo

interface RewardAdListener {
    fun onAdLoaded(tpAdInfo: TPAdInfo)
    fun onAdImpression(tpAdInfo: TPAdInfo)
    fun onAdReward(tpAdInfo: TPAdInfo)
    fun onAdClosed(tpAdInfo: TPAdInfo)
}
