// Stand-in for kotlin-reflect's class loading helper.
package callbacks

object CallbackHelper {
    // Loads without initialising the class; a missing class gives null.
    fun tryLoadClass(classLoader: ClassLoader, fqName: String): Class<*>? =
        try {
            Class.forName(fqName, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
