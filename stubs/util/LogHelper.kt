// Stand-in for the media player's log utility.
package util

import android.util.Log

object LogHelper {
    fun logError(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }
}
