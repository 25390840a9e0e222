// Stand-in for the OAID SDK's service connection: keeps the bound binder, reads no id.
package support

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.ads.AdController

class BinderConnection(@JvmField val owner: AdController, @JvmField val kind: Int) : ServiceConnection {
    // Kind 2 (the only one): the OAID binder goes into the owner's third slot.
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        owner.third = service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        owner.third = null
    }
}
