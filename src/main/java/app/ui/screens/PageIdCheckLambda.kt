/*
 * Returns a flow built on the page state holder's state, first requesting a reload when the held
 * data is missing or belongs to a different page than the view model's.
 */
package app.ui.screens

import app.common.util.AppHelpers
import app.pagestate.PageStateHolder
import app.dradelix.StoryPreviewsBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

class PageIdCheckLambda(val viewModel: HomeViewModel) : suspend (Page.Id) -> Flow<*> {

    override suspend operator fun invoke(id: Page.Id): Flow<*> {
        val pageUseCase = viewModel.pageUseCase
        val pageId = viewModel.pageId
        val holder = pageUseCase.repository as PageStateHolder
        val state = holder.state
        val current = AppHelpers.dataOrNull(state.value) as StoryPreviewsBo?

        // Reloads when the held state belongs to another page
        if (current?.pageId != pageId) {
            com.bumptech.glide.e_2.u(holder.reloadRequests, pageId)
        }
        return he0.a2_2.n(ListFactoryHolder(state, 19))
    }
}
