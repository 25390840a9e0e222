// Stand-in for the ad SDK's internal logger: formats and writes to logcat.
package logging

import android.util.Log

object Logger {
    private const val TAG = "Logger"

    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }
}
