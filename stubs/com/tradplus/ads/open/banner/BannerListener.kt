// Stand-in for the ad SDK's banner listener interface.
package com.tradplus.ads.open.banner

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo

interface BannerListener {
    fun onAdLoaded(tpAdInfo: TPAdInfo)
    fun onAdLoadFailed(tpAdError: TPAdError)
}
