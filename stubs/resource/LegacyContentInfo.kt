// Stand-in for androidx.core's input-content info below API 25: holds the three values.
package resource

import android.content.ClipDescription
import android.net.Uri

class LegacyContentInfo(
    @JvmField val contentUri: Uri?,
    @JvmField val description: ClipDescription?,
    @JvmField val linkUri: Uri?
)
