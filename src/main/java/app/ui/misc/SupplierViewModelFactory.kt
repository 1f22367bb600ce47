package app.ui.misc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The androidx initializer factory over one view-model supplier, in the call form the R8 fragment lambdas use
 * (`ViewModelFactory(supplier, 1)`, the supplier branch of the left-out R8 app.di.ViewModelFactory): every create
 * invokes [source] (a `() -> ViewModel`) and hands the result to androidx's `viewModelFactory { addInitializer }`,
 * so a result that is not the requested class fails there.
 */
class SupplierViewModelFactory(private val source: Any?, private val index: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val supplier = source as () -> Any?
        return viewModelFactory {
            addInitializer(modelClass.kotlin) { modelClass.cast(supplier()) as T }
        }.create(modelClass, extras)
    }
}
