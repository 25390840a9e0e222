// Stand-in for kotlin-reflect's string-table name resolver.
package resolve

class NameResolver(@JvmField val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
