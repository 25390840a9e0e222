// Stand-in for kotlin-reflect's enum member-name provider (a compiled lambda).
package tasks

import app.ads.AdController

class ProviderTask(@JvmField val owner: Any?, @JvmField val descriptor: Any?, @JvmField val kind: Int) : () -> Any? {
    // Kind 5 (the only one): only entry names are modelled, so the member names are the map's keys.
    override fun invoke(): Any? = ((owner as AdController).first as Map<*, *>).keys.toSet()
}
