// Stand-in for androidx.core's receiver registration on API 33+ (core 1.6 has none).
package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

object ReceiverCompat {
    // The broadcast comes from another app, and API 34+ requires an export flag.
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
}
