/*
 * Supplies the values that a viewModels-style delegate asks for lazily. Each instance is built
 * with a fixed caseIndex and a Lazy owner, and each invoke call picks its return value from that
 * index. Nothing is read from the owner until invoke runs, so the owner may come into being after
 * this object does. The instance keeps no state besides its two constructor values, so repeated
 * calls read lazyOwner.value again and return whatever the owner holds at that moment.
 */
package app.profile.listeners

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Shared producer for viewModels delegates: even indices yield the owner's ViewModelStore,
// odd indices and the default yield its default CreationExtras (or the empty extras).
class ViewModelOwnerLambda(
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch reads lazyOwner.value, which forces the Lazy on the first call made by any
     * instance sharing it. The result is non-null because both the store and CreationExtras.Empty
     * are objects.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return lazyOwner.value.viewModelStore
            // When the owner does not implement HasDefaultViewModelProviderFactory, the safe cast
            // gives null and CreationExtras.Empty is returned instead of an exception being
            // thrown.
            1 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> return lazyOwner.value.viewModelStore
            3 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> return lazyOwner.value.viewModelStore
            5 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> return lazyOwner.value.viewModelStore
            7 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> return lazyOwner.value.viewModelStore
            9 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> return lazyOwner.value.viewModelStore
            11 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> return lazyOwner.value.viewModelStore
            13 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> return lazyOwner.value.viewModelStore
            15 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> return lazyOwner.value.viewModelStore
            17 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> return lazyOwner.value.viewModelStore
            19 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> return lazyOwner.value.viewModelStore
            21 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            22 -> return lazyOwner.value.viewModelStore
            23 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            24 -> return lazyOwner.value.viewModelStore
            25 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> return lazyOwner.value.viewModelStore
            27 -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // Indices above 28 or below 0 fall through to the else branch. For example, caseIndex
            // 30 or -1 returns creation extras rather than a store, even though 30 is even.
            28 -> return lazyOwner.value.viewModelStore
            else -> return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
