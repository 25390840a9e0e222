// Stand-in for appcompat's Toolbar (the library is off the class path): its menu view and menu host.
package androidx.appcompat.widget

import compat.MenuProviderHost

class Toolbar {
    var menuView = ActionMenuView()
    var menuHostHelper = MenuProviderHost()
}
