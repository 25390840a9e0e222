// Stand-in for the ad SDK's load error passed to listeners.
package com.tradplus.ads.base.bean

class TPAdError(val errorMsg: String?)
