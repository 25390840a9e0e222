// Stand-in for kotlin-reflect's descriptor of a class that could not be found.
package descriptors

import names.ClassId

class ClassDescriptor(
    @JvmField val classId: ClassId,
    @JvmField val typeParametersCount: List<*>,
    @JvmField val module: Module?
)
