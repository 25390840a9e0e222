// Stand-in for a library's shared helper with a debug logger.
package util

import android.util.Log

class SharedUtil(@JvmField val kind: Int) {
    companion object {
        fun logDebug(format: String, vararg args: Any?) {
            Log.d("SharedUtil", String.format(format, *args))
        }
    }
}
