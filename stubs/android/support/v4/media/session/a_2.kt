// Stand-in for a shrunk library helper: null check, error report object, Kotlin class lookup.
package android.support.v4.media.session

import binaryclass.BinaryClass
import org.json.JSONObject

object a_2 {
    @JvmStatic
    fun <T> j(o: T?): T = o ?: throw NullPointerException("Argument must not be null")

    fun b(e: Exception?, extra: String?): Any? =
        JSONObject().put("exception", e?.javaClass?.name).put("message", e?.message).put("extra", extra)

    // Only classes compiled by Kotlin carry @Metadata.
    fun s(klass: Class<*>): BinaryClass? = klass.getAnnotation(Metadata::class.java)?.let { BinaryClass(klass, it) }
}
