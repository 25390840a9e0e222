// Stand-in for the ad SDK's error-report sender: offline, the report becomes one log line.
package com.fyber.inneractive.sdk.network

import com.fyber.inneractive.sdk.util.IAlog

class s_2 {
    class a_2(@JvmField val error: q_2) {
        @JvmField val params = ArrayList<Any?>()

        fun a(vararg params: Any?): a_2 {
            this.params.addAll(params)
            return this
        }

        fun a(requestId: String?) {
            IAlog.f("%s : %s %s request %s", "IAReport", error, params, requestId)
        }
    }
}
