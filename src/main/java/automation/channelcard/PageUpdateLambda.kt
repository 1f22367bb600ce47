/*
 * Replaces the view model's starters with the enabled channel ids of each page it receives.
 */
package automation.channelcard

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper

class PageUpdateLambda(
    private val viewModel: AutomationListViewModel
) : suspend (Page) -> Unit {
    override suspend operator fun invoke(page: Page) {
        viewModel.starters = PageHelper.getEnabledChannelIds(page)
    }
}
