/*
 * Supplies the connect screen's view model, chosen by caseIndex. Case 0 builds a new
 * ConnectTikTokViewModel from the fragment's params and the factory delegate's providers, while
 * any other value returns the fragment's existing viewModel.
 */
package app.signin.tiktok

import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment

// caseIndex 0 builds the view model from the factory's providers, any other value returns the fragment's view model
class ConnectTikTokViewModelInit(
    private val fragment: ConnectTikTokFragment,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val connectTikTokFragment = fragment
                val factory = connectTikTokFragment.factory
                val params = connectTikTokFragment.params
                val delegate = factory.delegateFactory
                // Each provider's get() is called once per construction, in the order of the
                // constructor arguments.
                ConnectTikTokViewModel(
                    params,
                    delegate.repositoryProvider.get(),
                    delegate.tikTokAuthProvider.get(),
                    delegate.analyticsProvider.get(),
                    delegate.channelIdCreatorProvider.get(),
                )
            }

            else -> fragment.viewModel
        }
}
