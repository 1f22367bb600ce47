package app.automations.results

import com.evrilin.domain.entity.Page

private class PageFlagsLambda(
    private val viewModel: AutomationResultsViewModel,
) {

    /**
     * Reads from the page only. Nothing is written back to the page or to the view model.
     */
    suspend operator fun invoke(page: Page) {

        val flags = page.flags

        // The flag is read but its value is not used.
        flags.isWebViewQaForCreationEnabled
    }

}
