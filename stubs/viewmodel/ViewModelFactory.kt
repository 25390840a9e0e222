// Stand-in for lifecycle's view-model factory taking creation extras (lifecycle 2.3's Factory has no extras).
package viewmodel

import androidx.lifecycle.ViewModel

interface ViewModelFactory {
    fun create(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel
}
