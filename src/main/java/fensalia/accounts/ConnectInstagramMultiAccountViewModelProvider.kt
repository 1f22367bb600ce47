/*
 * Supplies the view model for the Instagram multi-account connect fragment as a no-argument
 * function. With switchIndex 0 it builds a new ConnectInstagramMultiAccountViewModel from the
 * fragment's params and four dependencies read from factory.planTier; any other index returns the
 * fragment's existing viewModel.
 */
package fensalia.accounts

import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountFragment

internal class ConnectInstagramMultiAccountViewModelProvider(
    val fragment: ConnectInstagramMultiAccountFragment,
    val switchIndex: Int
) : () -> ConnectInstagramMultiAccountViewModel {

    // Index 0 builds a new view model; any other index returns the fragment's own one.
    override fun invoke(): ConnectInstagramMultiAccountViewModel {
        return when(switchIndex) {
            0 -> {
                val factory = fragment.factory
                // The arguments go in the order params, repository, pageRepository, analytics,
                // connectStore.
                ConnectInstagramMultiAccountViewModel(
                    fragment.params,
                    factory.planTier.repository.get(),
                    factory.planTier.pageRepository.get(),
                    factory.planTier.analytics.get(),
                    factory.planTier.connectStore.get()
                )
            }
            else -> fragment.viewModel
        }
    }
}
