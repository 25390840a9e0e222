// Stand-in for androidx.activity's EdgeToEdge (activity 1.3.1 has none): androidx.core's WindowCompat.
package androidx.activity;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    public static void enable(ComponentActivity activity) {
        // The window draws behind the system bars; each screen pads its root by the insets.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
