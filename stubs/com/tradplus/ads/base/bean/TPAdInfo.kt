// Stand-in for the ad SDK's ad description passed to listeners: carries nothing offline.
package com.tradplus.ads.base.bean

class TPAdInfo
