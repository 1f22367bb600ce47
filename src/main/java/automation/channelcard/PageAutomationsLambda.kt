/*
 * Builds the automations load flow from the view model's AutomationEditor.
 */
package automation.channelcard

import app.automations.remote.LoadAutomationsLambda
import app.messaging.ContentBase
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PageAutomationsLambda(
    private val viewModel: AutomationListViewModel
) : suspend (Page.Id) -> Flow<ContentBase> {
    override suspend fun invoke(pageId: Page.Id): Flow<ContentBase> {
        val repository = viewModel.automationsState
        // flowOn runs the LoadAutomationsLambda block on the repository's dispatcher, while
        // collection stays in the caller's context.
        return flow(LoadAutomationsLambda(0, repository, null)).flowOn(repository.dispatcher)
    }
}
