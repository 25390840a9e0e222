// Stand-in for kotlin-reflect's locking storage manager: memo maps and lazies.
package storage

class DefaultStorageManager : StorageManager {
    fun <K, V> createMemoizedFunction(f: (K) -> V): MemoizedFunction<K, V> {
        val cache = HashMap<K, V>()
        return { key -> synchronized(cache) { cache.getOrPut(key) { f(key) } } }
    }

    fun <T> createLazyValue(f: () -> T): Lazy<T> = lazy(f)

    fun <T> createNullableLazyValue(f: () -> T?): Lazy<T?> = lazy(f)
}
