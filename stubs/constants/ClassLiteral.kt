// Stand-in for kotlin-reflect's class-literal constant.
package constants

import names.ClassId

class ClassLiteral(@JvmField val classId: ClassId, @JvmField val arrayDimensions: Int)
