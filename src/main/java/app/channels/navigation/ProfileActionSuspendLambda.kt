/*
 * Builds the inner flow for one step of a flow transform and forwards all of its values into the
 * given collector. The input is cast to the type the chosen branch expects, so a mismatched input
 * throws ClassCastException before anything is emitted.
 */
package app.channels.navigation

import app.channels.navigation.ConnectedChannelsViewModel
import app.coroutine.CoroutineBody
import app.flows.FlowSink
import app.flows.emitAll
import app.flows.flowOn
import app.fennoza.DelegatingFlow
import app.pages.PageFlowBlock
import com.evrilin.domain.entity.Page

// caseId 0 re-emits the page data flow for each page id, any other caseId re-emits the connected channels flow.
class ProfileActionSuspendLambda(
    private val caseId: Int,
    private val holder: ToolbarIconType
) {
    suspend operator fun invoke(flowCollector: FlowSink, unit: Any?) {
        when (caseId) {
            0 -> {
                // The page id taken from the upstream value is handed to the page block together
                // with the holder's page data source.
                val page = unit as Page.Id
                val viewModel = holder.pageDataSource
                flowCollector.emitAll(
                    DelegatingFlow(
                        PageFlowBlock(
                            viewModel,
                            page,
                            null
                        )
                    )
                )
            }
            else -> {
                val ignored = unit as Unit
                // Only the channels branch sets a dispatcher, via flowOn with the view model's
                // dispatcher; the page branch has none.
                val viewModel = holder.channelsViewModel as ConnectedChannelsViewModel
                flowCollector.emitAll(
                    DelegatingFlow(
                        CoroutineBody(12, viewModel, null)
                    ).flowOn(viewModel.dispatcher)
                )
            }
        }
    }
}
