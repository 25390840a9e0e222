/*
 * Creates a ViewModel by finding the initializer registered for the requested class and invoking
 * it with the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer
) : ViewModelFactory {
    val initializers = initializers

    override fun create(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        var viewModel: ViewModel? = null
        // When several initializers match, the last one wins, because every match overwrites
        // viewModel.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer.invoke(extras) as ViewModel
            }
        }
        if (viewModel != null) {
            return viewModel as ViewModel
        }
        throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
