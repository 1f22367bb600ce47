/*
 * Builds ViewModels from the Dagger map keyed by ViewModel class, serving as the app's
 * ViewModelProvider.Factory.
 */
package com.evrilin.di.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrilin.kotlin.ex.throwArgumentEx
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first key that equals modelClass or is a subclass of it, so asking for a
        // shared base class returns whichever match comes first in map iteration order.
        val entry = creators.entries.firstOrNull { (key, _) ->
            modelClass.isAssignableFrom(key)
        }

        if (entry != null) {
            val value = entry.value
            // Any exception from the provider is wrapped in a RuntimeException; when no key
            // matches, the 'Unknown model class' message goes to throwArgumentEx.
            try {
                @Suppress("UNCHECKED_CAST")
                return value.get() as T
            } catch (ex: Exception) {
                throw RuntimeException(ex)
            }

        } else {
            throwArgumentEx("Unknown model class $modelClass")
        }
    }
}
