// Stand-in for androidx.core ViewCompat's static per-view map (also compat.ViewSupport.viewMap).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewTracker {
    public static final WeakHashMap trackedViews = new WeakHashMap();
}
