package app.paywall

import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment

/**
 * Supplies the paywall view model of [fragment]: mode 0 builds a new one with the
 * fragment's factory, any other mode returns the fragment's existing one.
 */
class PaywallViewModelProvider(
    val fragment: PaywallBottomSheetDialogFragment,
    val mode: Int,
) : () -> PaywallViewModel {

    override fun invoke(): PaywallViewModel {
        // Mode 0 builds a new view model on every call, taking repositories from the factory's
        // providers. Any other mode reuses the fragment's view model.
        return when (mode) {
            0 -> {
                val factory = fragment.factory
                val params = fragment.params
                val delegateFactory = factory.delegateFactory
                PaywallViewModel(
                    params,
                    delegateFactory.subscriptionRepositoryProvider.get(),
                    delegateFactory.productRepositoryProvider.get(),
                )
            }

            else -> fragment.viewModel
        }
    }
}
