// Stand-in for androidx.core's input-content info on API 25+: wraps the platform InputContentInfo.
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class PlatformContentInfo(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
