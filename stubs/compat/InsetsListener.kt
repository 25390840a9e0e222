// Stand-in for androidx.core's insets listener, over InsetsData.
package compat

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsData): InsetsData
}
