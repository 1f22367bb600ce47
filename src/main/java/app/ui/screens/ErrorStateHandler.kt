/*
 * Handles a load failure by reporting the create-own, recent and templates sections as shown with
 * empty lists and a true flag. It then posts an Error event whose title comes from the throwable.
 */
package app.ui.screens

import app.ui.result.Error
import app.ui.sizing.SizeMode
import app.analytics.SectionShownState
import errors.asStringResources

class ErrorStateHandler(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.analyticsTracker.apply {
            trackCreateOwnShown(shownState = SectionShownState(emptyList(), true))
            trackRecentShown(shownState = SectionShownState(emptyList(), true))
            trackTemplatesShown(shownState = SectionShownState(emptyList(), true))
        }
        viewModel.errorEvents.post(
            Error(
                title = error.asStringResources(SizeMode.HUG),
            ),
        )
    }
}
