/*
 * Pairs a ViewModel class with the function that builds it from creation extras.
 */
package viewmodel

class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: (MutableCreationExtras) -> Any?
)
