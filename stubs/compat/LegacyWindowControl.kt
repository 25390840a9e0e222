// Stand-in for androidx.core's insets controller for API 26 to 29: stores what it is given.
package compat

import android.view.Window
import wrappers.ObjectWrapper

class LegacyWindowControl(val window: Window, val softKeyboard: ObjectWrapper)
