// Stand-in for kotlin-reflect's memoized function: a plain function type.
package storage

typealias MemoizedFunction<K, V> = (K) -> V
