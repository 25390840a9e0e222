// Stand-in for the ad SDK's logger.
package com.fyber.inneractive.sdk.util

import android.util.Log

object IAlog {
    fun log(format: String, vararg args: Any?) {
        Log.d("IAlog", String.format(format, *args))
    }
}
