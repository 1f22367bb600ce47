package app.automation.host

import com.evrilin.domain.entity.Page

class PageFlagsLambda(
    private val viewModel: AutomationHostViewModel,
) {

    /**
     * Only reads the page's flags; posts no event and changes no state.
     */
    operator fun invoke(page: Page) {
        // The flag is read, but its value is not used.
        page.flags.isWebViewQaForCreationEnabled
    }
}
