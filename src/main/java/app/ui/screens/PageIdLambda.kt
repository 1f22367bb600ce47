/*
 * Returns a flow that runs the automations sync collector on the automations sync dispatcher.
 */
package app.ui.screens

import app.automations.sync.SyncAutomationsCollector
import app.fennoza.DelegatingFlow
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PageIdLambda(val viewModel: HomeViewModel) : suspend (Page.Id) -> Flow<*> {

    /**
     * The id argument is ignored, and each call builds a new flow.
     */
    override suspend operator fun invoke(id: Page.Id): Flow<*> {
        val automationsSync = viewModel.automationsSync
        return DelegatingFlow(SyncAutomationsCollector(automationsSync, null))
            .flowOn(automationsSync.dispatcher)
    }
}
