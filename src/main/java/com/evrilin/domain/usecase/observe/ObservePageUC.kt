package com.evrilin.domain.usecase.observe

import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * @param [Params] - id of the page to observe
 * @return [Page] - flow of the page
 */
@Deprecated("use ObservePageFlowUC instead")
class ObservePageUC @Inject constructor(
    private val observePageFlowUC: ObservePageFlowUC,
) : ObservableUC<Page.Id, Page>() {

    override suspend fun createFlow(params: Page.Id): Flow<Page> = observePageFlowUC.invoke(params)

    /**
     * Each call builds a fresh transformLatest over the shared channel, so every emitted page id
     * restarts the page flow for each collector.
     */
    fun observe(): Flow<Page> {
        return channel.transformLatest { params ->
            val flow = createFlow(params)
            emitAll(flow)
        }
    }
}
