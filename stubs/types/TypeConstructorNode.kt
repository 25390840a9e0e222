// Stand-in for kotlin-reflect's type constructor; a non-class declaration gives a null descriptor.
package types

import descriptors.ClassDescriptorNode

interface TypeConstructorNode {
    fun supertypes(): Collection<TypeNode>
    fun getDeclarationDescriptor(): ClassDescriptorNode?
}
