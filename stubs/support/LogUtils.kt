// Stand-in for the OAID SDK's log helper.
package support

import android.util.Log

object LogUtils {
    fun logResult(message: String, tag: String, result: Boolean) {
        Log.i(tag, message + result)
    }
}
