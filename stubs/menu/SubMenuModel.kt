// Stand-in for appcompat's submenu builder: its root is its parent's root.
package menu

class SubMenuModel(val parentMenu: MenuModel) : MenuModel() {
    override fun rootMenu(): MenuModel = parentMenu.rootMenu()
}
