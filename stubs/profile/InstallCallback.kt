// Stand-in for androidx.profileinstaller's diagnostics callback, under the names DispatchWrapper overrides.
package profile

import java.io.Serializable

interface InstallCallback {
    fun onInstallResult(code: Int, serializable: Serializable?)
    fun logProfileCompressed()
}
