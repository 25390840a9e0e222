// Stand-in for appcompat's menu item wrapper (support item seen as a framework MenuItem).
package wrappers

import android.content.Context
import android.view.MenuItem
import menus.SupportItem

class MenuItemWrapper(context: Context?, item: SupportItem?) : MenuItem by item!!
