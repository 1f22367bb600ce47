package app.typedmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [ViewModel] with the first of [initializers] whose class matches the requested one.
 */
class InitializerViewModelFactory(
    vararg val initializers: TypedKey
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        // Classes must match exactly, so an initializer for a supertype never serves a subclass;
        // the first match wins.
        val initializer = initializers.firstOrNull {
            it.type == kClass
        }
        // Both no matching initializer and a null factory result end in the error below.
        @Suppress("UNCHECKED_CAST")
        return initializer?.factory?.invoke(extras) as T?
            ?: error("No initializer set for given class ${kClass.qualifiedName}")
    }
}
