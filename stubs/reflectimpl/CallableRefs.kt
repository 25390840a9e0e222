// Stand-in for kotlin-reflect's function and property reference implementations.
package reflectimpl

import descriptorimpl.PropertyDescriptor
import descriptors.FunctionDescriptor

/**
 * These classes only store a container and descriptor; kotlin-reflect's own can be called or read.
 */
typealias DeclarationContainer = kotlin.reflect.KDeclarationContainer

class FunctionImpl(@JvmField val container: DeclarationContainer, @JvmField val descriptor: FunctionDescriptor)

class PropertyRef0(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)

class PropertyRef1(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)

class PropertyRef2(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)

class MutablePropertyRef0(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)

class MutablePropertyRef1(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)

class MutablePropertyRef2(@JvmField val container: DeclarationContainer, @JvmField val descriptor: PropertyDescriptor)
