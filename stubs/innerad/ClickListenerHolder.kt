// Stand-in for the ad SDK's click listener holder and the ad page reference it holds.
package innerad

import com.tp.adx.sdk.ui.InnerActivity

class ActivityRef(@JvmField val activity: InnerActivity)

class ClickListenerHolder(@JvmField val owner: Any?)
