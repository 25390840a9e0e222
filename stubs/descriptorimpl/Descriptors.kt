// Stand-in for kotlin-reflect's accessor, constructor and property descriptors.
package descriptorimpl

import descriptors.FunctionDescriptor

class GetterDescriptor : FunctionDescriptor

class SetterDescriptor : FunctionDescriptor

class ConstructorDescriptor : FunctionDescriptor

class PropertyDescriptor(
    @JvmField val dispatchReceiver: Any?,
    @JvmField val extensionReceiver: Any?,
    @JvmField val isVar: Boolean
)
