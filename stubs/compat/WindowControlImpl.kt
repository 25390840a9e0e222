// Stand-in for androidx.core's insets controller implementation: stores what it is given.
package compat

import android.view.Window
import android.view.WindowInsetsController
import wrappers.ObjectWrapper

class WindowControlImpl(val controller: WindowInsetsController?, val softKeyboard: ObjectWrapper) {
    var window: Window? = null

    constructor(window: Window, softKeyboard: ObjectWrapper) : this(null, softKeyboard) {
        this.window = window
    }
}
