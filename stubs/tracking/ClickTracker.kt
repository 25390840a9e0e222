// Stand-in for the ad SDK's click tracker: opens the URL in a browser, no tracking calls.
package tracking

import android.content.Context
import android.content.Intent
import android.net.Uri

object ClickTracker {
    fun handleClick(context: Context?, sender: EventSender, url: String?) {
        if (context != null && url != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
