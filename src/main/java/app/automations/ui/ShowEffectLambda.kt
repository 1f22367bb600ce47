/*
 * Callback that posts the default item holder to the view model's updates.
 */
package app.automations.ui

import app.ui.result.DefaultItemHolder

class ShowEffectLambda(
    private val viewModel: KeywordEditViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.mutableUpdates.post(DefaultItemHolder)
    }
}
