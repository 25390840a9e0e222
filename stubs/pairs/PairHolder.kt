// Stand-in for a library's pair holder: Kotlin's Pair.
package pairs

typealias PairHolder = Pair<*, *>
