/*
 * Supplies either the ViewModelStore or the creation extras of a lazily resolved owner, depending
 * on the action code. An owner without a default factory yields CreationExtras.Empty.
 */
package app.invite

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelDelegateSupplier(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>,
    private val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Even actions supply the owner's store, the others its creation extras
        return when (action) {
            // Only even codes from 0 to 28 are listed. A larger or negative even code falls
            // through to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                // Reading value resolves the lazy owner on first use.
                lazyViewModel.value.viewModelStore
            }
            else ->
                lazyViewModel.value.takeIf { it is HasDefaultViewModelProviderFactory }?.let { owner ->
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } ?: CreationExtras.Empty
        }
    }

}
