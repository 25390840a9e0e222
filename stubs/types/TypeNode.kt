// Stand-in for kotlin-reflect's Kotlin type.
package types

interface TypeNode {
    fun getConstructor(): TypeConstructorNode
}
