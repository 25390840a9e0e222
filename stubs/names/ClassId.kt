// Stand-in for kotlin-reflect's class id: a package name plus a relative class name.
package names

data class ClassId(val packageFqName: FqName, val relativeClassName: FqName) {
    fun packageName(): FqName = packageFqName
    fun relativeName(): FqName = relativeClassName
}
