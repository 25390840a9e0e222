// Stand-in for an obfuscated library helper that registers a receiver the API 33+ way.
package okhttp3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

object a_2 {
    // The broadcast comes from another app, and API 34+ requires an export flag.
    fun t(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
}
