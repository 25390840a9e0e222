// Stand-in for a shrunk library helper: error report object.
package android.support.v4.media.session

import org.json.JSONObject

object a_2 {
    fun b(e: Exception?, extra: String?): Any? =
        JSONObject().put("exception", e?.javaClass?.name).put("message", e?.message).put("extra", extra)
}
