// Stand-in for the ad SDK's error-report sender: offline, the report becomes one log line.
package com.fyber.inneractive.sdk.network

import com.fyber.inneractive.sdk.util.IAlog
import org.json.JSONObject

class IAReportSender {
    class Builder(@JvmField val error: IAReportError) {
        @JvmField val params = ArrayList<Any?>()

        fun addParams(vararg params: Any?): Builder {
            this.params.addAll(params)
            return this
        }

        fun send(requestId: String?) {
            IAlog.log("%s : %s %s request %s", "IAReport", error, params, requestId)
        }
    }

    companion object {
        // The report parameter that describes an exception.
        fun exceptionData(e: Exception?, extra: String?): Any? =
            JSONObject().put("exception", e?.javaClass?.name).put("message", e?.message).put("extra", extra)
    }
}
