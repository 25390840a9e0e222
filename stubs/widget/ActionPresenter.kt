// Stand-in for appcompat's base menu presenter: its menu and callback.
package widget

import menu.MenuModel
import menu.PresenterCallback

class ActionPresenter {
    var callback: PresenterCallback? = null
    var menu: MenuModel? = null
}
