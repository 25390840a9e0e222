// Stand-in for kotlin-reflect's fully qualified name; the root package is the empty name.
package names

data class FqName(val fq: String) {
    fun asString(): String = fq
    fun isRoot(): Boolean = fq.isEmpty()
    override fun toString(): String = fq
}
