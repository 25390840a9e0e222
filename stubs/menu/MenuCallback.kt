// Stand-in for appcompat's menu builder callback.
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onMenuChanged(menu: MenuModel)
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
}
