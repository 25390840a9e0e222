// Stand-in for appcompat's ActionMenuView (the library is off the class path): its presenter.
package androidx.appcompat.widget

class ActionMenuView {
    var presenter: ActionMenuPresenter? = null
}
