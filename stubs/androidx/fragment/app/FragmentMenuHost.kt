// Stand-in for androidx.fragment's host that prepares the options menu.
package androidx.fragment.app

import menu.MenuModel

interface FragmentMenuHost {
    fun onPrepareMenu(menu: MenuModel)
}
