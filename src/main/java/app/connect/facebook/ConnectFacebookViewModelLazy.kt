/*
 * Supplies a view model when invoked: index 0 builds one through the fragment's factory and
 * params; any other index returns the fragment's viewModel.
 */
package app.connect.facebook

import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment

class ConnectFacebookViewModelLazy(
    private val fragment: ConnectFacebookFragment,
    private val index: Int
) : () -> ConnectFacebookViewModel {
    override fun invoke(): ConnectFacebookViewModel {
        return when (index) {
            0 -> fragment.factory.create(fragment.params)
            else -> fragment.viewModel
        }
    }
}
