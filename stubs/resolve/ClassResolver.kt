// Stand-in for kotlin-reflect's Java class resolver.
package resolve

import descriptors.ClassDescriptorNode

interface ClassResolver {
    fun resolveClass(descriptor: ClassDescriptorNode): Any?
}
