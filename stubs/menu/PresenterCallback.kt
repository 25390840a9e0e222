// Stand-in for appcompat's menu presenter callback.
package menu

interface PresenterCallback {
    fun onMenuVisibilityChanged(menu: MenuModel, z: Boolean)
    fun canOpenSubMenu(menu: MenuModel): Boolean
}
