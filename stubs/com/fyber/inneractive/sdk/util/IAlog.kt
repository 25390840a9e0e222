// Stand-in for the ad SDK's logger.
package com.fyber.inneractive.sdk.util

import android.util.Log

object IAlog {
    fun f(format: String, vararg args: Any?) {
        Log.d("IAlog", String.format(format, *args))
    }
}
