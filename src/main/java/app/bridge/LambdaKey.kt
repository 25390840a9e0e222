/*
 * Pairs a LookupKey with a function that must be a Lambda; equality and hashing use only the key,
 * so instances with equal keys match whatever their functions.
 */
package app.bridge

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import lookup.LookupKey

class LambdaKey(val key: LookupKey, function0: Function0<*>) {
    val function = function0 as Lambda<*>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other == null || LambdaKey::class.java != other.javaClass) {
            false
        } else key == (other as LambdaKey).key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
