// Stand-in for the media player's device utility: the running API level.
package util

import android.os.Build

object DeviceInfo {
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
