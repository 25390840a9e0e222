// Stand-in for a small array map: the served androidx.collection SimpleArrayMap under the called name.
package arrays

typealias SmallArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
