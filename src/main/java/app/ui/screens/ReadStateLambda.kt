/*
 * Passes the DefaultItemHolder object to l on the view model's configDispatcher.
 */
package app.ui.screens

import app.ui.result.DefaultItemHolder

class ReadStateLambda(val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.configDispatcher.l(DefaultItemHolder)
    }
}
