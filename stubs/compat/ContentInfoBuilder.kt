// Stand-in for androidx.core's content-info builder contract.
package compat

import android.net.Uri
import android.os.Bundle

interface ContentInfoBuilder {
    fun setExtras(bundle: Bundle?)
    fun onUriReceived(uri: Uri?)
    fun setFlagsValue(flags: Int)
    fun build(): ContentPayload
}
