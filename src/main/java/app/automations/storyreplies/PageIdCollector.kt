/*
 * Turns a page id into a Flow: it builds a StoriesRequest from the view model's useCase and the
 * id, with a null third argument, and wraps it in DelegatingFlow. flowOn then runs the upstream on
 * the useCase's dispatcher.
 */
package app.automations.storyreplies

import app.fennoza.DelegatingFlow
import app.stories.data.StoriesRequest
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PageIdCollector(val viewModel: SelectStoryViewModel) : suspend (Page.Id) -> Flow<Any?> {

    override suspend fun invoke(id: Page.Id): Flow<Any?> {
        val prefetchingPagedList = viewModel.useCase
        val request = StoriesRequest(prefetchingPagedList, id, null)
        return DelegatingFlow(request).flowOn(prefetchingPagedList.dispatcher)
    }
}
