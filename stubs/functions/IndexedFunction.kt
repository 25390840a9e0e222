// Stand-in for kotlin-reflect's enum-entry list provider (a compiled lambda).
package functions

import app.ads.AdController

class IndexedFunction(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    // Kind 17 (the only one): the entries of the owner's name → entry map.
    override fun invoke(): Any? = ((owner as AdController).first as Map<*, *>).values.toList()
}
