// Stand-in for androidx.core's menu host helper: the list of menu providers.
package compat

import java.util.concurrent.CopyOnWriteArrayList

class MenuProviderHost {
    val providers = CopyOnWriteArrayList<MenuItemProvider>()
}
