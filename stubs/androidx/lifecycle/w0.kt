// Stand-in for an obfuscated view-model factory interface (lifecycle 2.3's Factory has other names).
package androidx.lifecycle

import viewmodel.MutableCreationExtras

interface w0 {
    fun a(modelClass: Class<*>, extras: MutableCreationExtras): t0_2
}
