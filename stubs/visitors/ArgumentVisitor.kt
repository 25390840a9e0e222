// Stand-in for kotlin-reflect's annotation-argument visitor interfaces.
package visitors

import constants.ClassLiteral
import names.ClassId
import names.Name

/**
 * Its array visitor has no methods, unlike kotlin-reflect's.
 */
interface ArgumentVisitor {
    fun visit(name: Name?, value: Any?)
    fun visitClassLiteral(name: Name?, value: ClassLiteral)
    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)
    fun visitAnnotation(classId: ClassId, name: Name?): ArgumentVisitor?
    fun visitArray(name: Name?): ArrayArgumentVisitor?
    fun visitEnd()
}

interface ArrayArgumentVisitor
