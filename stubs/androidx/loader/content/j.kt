// Stand-in for a library handler class under a short name: a plain android.os.Handler.
package androidx.loader.content

import android.os.Handler
import android.os.Looper

class j(looper: Looper) : Handler(looper)
