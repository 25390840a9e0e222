// Stand-in for the ad SDK's banner view: offline, shows a plain "Ad" placeholder once loaded.
package com.tradplus.ads.open.banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * Each load adds another grey placeholder and reports loaded at once, and the unit id goes unused.
 */
class TPBanner(context: Context) : FrameLayout(context) {
    private var listener: BannerListener? = null

    fun setAdListener(l: BannerListener?) {
        listener = l
    }

    fun loadAd(adUnitId: String?) {
        val placeholder = TextView(context)
        placeholder.text = "Ad"
        placeholder.gravity = Gravity.CENTER
        placeholder.setBackgroundColor(Color.LTGRAY)
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        listener?.onAdLoaded(TPAdInfo())
    }
}
