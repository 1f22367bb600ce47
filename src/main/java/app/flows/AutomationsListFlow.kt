/*
 * Loads a page's automations and folders for a query and stores them in the shared state. It also
 * reports the outcome to a flow collector as Progress, then Success or Error. The context, query
 * and limiter are fixed at construction, and each collect call runs one full request-and-store
 * cycle.
 */
package app.flows

import app.automation3.AutomationMapper
import app.limits.LimiterMapper
import app.messaging.FlowUiState
import app.messaging.Limiter
import app.messaging.NoLimit
import app.util6.AppHelpers
import automation.model.AutomationFolderBo
import com.evrilin.ui.automations.list2.base.data.AutomationsAndFoldersDto
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * The filter is used twice: its limit() goes into the request, and its identity decides the
 * boolean flag passed when storing.
 */
internal class AutomationsListFlow(
    private val source: PagePaywallContext,
    private val query: String,
    private val filter: Limiter,
) {
    suspend fun collect(flow: FlowCollector<FlowUiState.FlowUserEvent>) {
        flow.emit(FlowUiState.FlowUserEvent.Progress) // Enable loading progress
        // The request runs inside AppHelpers.retryWithDelay, and only the Result it finally
        // returns is examined below.
        val result: Result<AutomationsAndFoldersDto> = AppHelpers.retryWithDelay(
            block = {
                source.api.getAutomationsAndFolders(source.pageId.asStringId(), query, filter.limit())
            }
        )
        if (result.isSuccess) {
            val dto: AutomationsAndFoldersDto = result.value
            val collect = dto.automations
                .map { AutomationMapper.fromDto(it) }
            // A folder whose path is null is stored with the path "/". Its title and item count
            // are copied unchanged.
            val lls = dto.folders.map { AutomationFolderBo(it.path ?: "/", it.title, it.itemsCount) }

            // The flag is true only when the filter is the NoLimit object itself. The query is
            // passed through as the stored params.
            source.state.loadAutomationsAndFolders(
                "automations_list",
                source.pageId,
                query,
                filter == NoLimit,
                collect,
                lls
            )
            // Success is emitted only after the state write has returned. Anything that observes
            // that state therefore already holds the new lists when Success arrives.
            flow.emit(
                FlowUiState.FlowUserEvent.Success(
                    LimiterMapper.fromDto(dto.limiter)
                )
            )
        }
        // If the result carries an exception, nothing was stored, and the Progress emitted at the
        // start is followed by Error instead of Success.
        val exception: Throwable? = result.exceptionOrNull()
        if (exception != null) {
            flow.emit(FlowUiState.FlowUserEvent.Error(exception))
        }
    }
}
