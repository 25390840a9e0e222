// Stand-in for kotlin-stdlib collection helpers (internal in the stdlib, so written here).
package collections

object ListExtensions {
    fun single(list: List<*>): Any? = list.single()
}

object IterableExtensions {
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}

object MapExtensions {
    // Same rule as the stdlib's HashMap sizing, so a map of n entries never rehashes.
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }
}
