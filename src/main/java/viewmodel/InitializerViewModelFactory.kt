package viewmodel

import androidx.lifecycle.t0_2
import androidx.lifecycle.w0

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer
) : w0 {
    val initializers = initializers

    override fun a(modelClass: Class<*>, extras: MutableCreationExtras): t0_2 {
        var viewModel: t0_2? = null
        // Every initializer is checked without stopping, so when two share a class the last one in
        // the list wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer.invoke(extras) as t0_2
            }
        }
        if (viewModel != null) {
            return viewModel as t0_2
        }
        throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
