// Stand-in for androidx.webkit's WebView provider factory contract (the three members used).
package webviewcompat

import android.webkit.WebView
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface WebViewProviderSource {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun getSupportedFeatures(): Array<String>
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
