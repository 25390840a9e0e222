// Stand-in for kotlin-reflect's descriptor visitor (callable factory contract).
package descriptors

import descriptorimpl.ConstructorDescriptor
import descriptorimpl.GetterDescriptor
import descriptorimpl.PropertyDescriptor
import descriptorimpl.SetterDescriptor

/**
 * Not generic, unlike kotlin-reflect's visitor: every method returns Any.
 */
interface DescriptorVisitor {
    fun decodeFirst(descriptor: GetterDescriptor, data: Any?): Any
    fun decodeSecond(descriptor: SetterDescriptor, data: Any?): Any
    fun createPropertyAccessor(descriptor: PropertyDescriptor, data: Any?): Any
    fun createDescriptor(descriptor: FunctionDescriptor, data: Any?): Any
    fun decodeItem(descriptor: ConstructorDescriptor, data: Any?): Any
}
