package app.ui.screens

import app.flow.FlowFactory
import app.flow.block.FlowBlock
import app.pages.PageObserver2
import com.evrilin.domain.entity.Page

/**
 * Suspend lambda that builds the observation flow for the view model's page.
 */
class StoreIdLambda(
    private val viewModel: HomeViewModel
) : suspend (Page) -> Any? {
    /**
     * The incoming page is not read. The flow always observes the view model's pageId, whichever
     * page arrived.
     */
    override suspend fun invoke(page: Page): Any? {
        val repository = viewModel.pageRepository
        val pageId = viewModel.pageId.asStringId()
        val observer = PageObserver2(repository, pageId, null)
        return FlowFactory.create(FlowBlock(observer, null))
    }
}
