package viewmodel

import androidx.lifecycle.n0_2

/**
 * clazz is matched by exact equality, so subclasses never match an initializer.
 */
class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: n0_2
)
