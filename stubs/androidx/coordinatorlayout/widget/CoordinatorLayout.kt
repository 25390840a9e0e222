// Stand-in for coordinatorlayout's CoordinatorLayout (the library is off the class path): keeps the last insets.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import compat.InsetsData
import coordinator.ChildLayoutParams

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    // The last applied insets, and whether they have a top inset.
    var lastInsets: InsetsData? = null
    var drawStatusBarBackground = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
