package app.cuf.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument provider for a lazy view-model lookup. The tag decides whether it yields the
 * owner's ViewModelStore or its creation extras.
 */
class LazyFactory(
    private val lazyViewModel: Lazy<*>,
    private val tag: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val ownerProducer = lazyViewModel.value

        return when (tag) {
            // Only even tags up to 22 are listed. Any other tag, including a larger even one,
            // takes the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22 -> {
                // Even tags supply the owner's ViewModelStore
                (ownerProducer as ViewModelStoreOwner).viewModelStore
            }
            // Other tags supply the owner's default creation extras, or empty extras when it has none
            else -> {
                val factory = ownerProducer as ViewModelStoreOwner
                val creationExtras = (factory as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                creationExtras
            }
        }
    }
}
