// Stand-in for androidx.core's WindowInsetsCompat: wraps platform insets, equal when they are.
package compat

import android.view.WindowInsets

data class InsetsData(val impl: WindowInsets) {
    @Suppress("DEPRECATION")
    fun topInset(): Int = impl.systemWindowInsetTop
}
