// Stand-in for kotlin-reflect's memo key of a not-found class.
package descriptors

import names.ClassId

data class ClassKey(val classId: ClassId, val typeParametersCount: List<*>)
