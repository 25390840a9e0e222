// Stand-in for androidx.core's ViewCompat static view map.
package compat

import java.util.WeakHashMap

object ViewSupport {
    // The same map the activities read (GAPS D10).
    val viewMap: WeakHashMap<*, *>
        get() = viewcompat.ViewTracker.trackedViews
}
