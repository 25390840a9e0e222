// Stand-in for androidx.activity's edge-to-edge call (activity 1.3.1 has no EdgeToEdge): androidx.core's WindowCompat.
package androidx.activity;

import androidx.core.view.WindowCompat;

public final class u_2 {
    public static void a(ComponentActivity activity) {
        // The window draws behind the system bars; each screen pads its root by the insets.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
