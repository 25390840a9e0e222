// Stand-in for coordinatorlayout's child layout params: only the behavior.
package coordinator

import android.view.ViewGroup

class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    var behavior: Any? = null
}
