// Stand-in for kotlin-reflect's name lookup in a string table.
package callbacks

import names.Name
import resolve.NameResolver

object NameLookup {
    fun getName(nameResolver: NameResolver, index: Int): Name = Name(nameResolver.getString(index))
}
