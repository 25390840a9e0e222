// Stand-in for a shrunk library helper: error report object, Kotlin class lookup.
package android.support.v4.media.session

import binaryclass.BinaryClass
import org.json.JSONObject

object a_2 {
    fun b(e: Exception?, extra: String?): Any? =
        JSONObject().put("exception", e?.javaClass?.name).put("message", e?.message).put("extra", extra)

    // Only classes compiled by Kotlin carry @Metadata.
    fun s(klass: Class<*>): BinaryClass? = klass.getAnnotation(Metadata::class.java)?.let { BinaryClass(klass, it) }
}
