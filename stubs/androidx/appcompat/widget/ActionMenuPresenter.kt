// Stand-in for appcompat's ActionMenuPresenter (the library is off the class path): the overflow flag.
package androidx.appcompat.widget

class ActionMenuPresenter {
    var overflowShowing = false

    fun isOverflowShowing(): Boolean = overflowShowing
}
