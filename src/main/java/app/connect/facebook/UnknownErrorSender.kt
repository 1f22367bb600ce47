/*
 * Passes a SnackbarAction with the unknown_error text to actions.M for any throwable; the
 * throwable's details are not used.
 */
package app.connect.facebook

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.textResource

internal class UnknownErrorSender(private val viewModel: ConnectFacebookPagePresenter) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.actions.M(SnackbarAction(textResource(R.string.unknown_error)))
    }
}
