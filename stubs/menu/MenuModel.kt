// Stand-in for appcompat's menu builder: only closing and the root menu.
package menu

open class MenuModel {
    var closed = false

    open fun close(allMenusAreClosing: Boolean) {
        closed = true
    }

    open fun rootMenu(): MenuModel = this
}
