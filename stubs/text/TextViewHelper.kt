// Stand-in for appcompat's TextView helper: holds the view.
package text

import android.widget.TextView

class TextViewHelper(val view: TextView)
