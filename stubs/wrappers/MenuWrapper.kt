// Stand-in for appcompat's menu wrapper (support menu seen as a framework Menu).
package wrappers

import android.content.Context
import android.view.Menu

class MenuWrapper(context: Context?, menu: MenuModel?) : Menu by menu!!
