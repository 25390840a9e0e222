// Stand-in for kotlin-reflect's class descriptor, as the supertype walk sees it.
package descriptors

import types.TypeConstructorNode

interface ClassDescriptorNode {
    fun getTypeConstructor(): TypeConstructorNode
    fun getOriginal(): ClassDescriptorNode
}
