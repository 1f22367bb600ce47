/*
 * Sends a list-loaded analytics event once a root folder load succeeds; other folders and results
 * that aren't Loaded send nothing.
 */
package app.flow

import app.messaging.AutomationFolder
import app.messaging.FlowChunk
import app.messaging.LoadResult
import com.evrilin.analytics.toParamCountLong
import com.evrilin.analytics.toParamDateModel
import com.mobile.analytics.generated.SendFlow

class FlowsLoadedAnalyticsLambda(private val viewModel: SelectFlowViewModel) : suspend (Pair<AutomationFolder, LoadResult>) -> Unit {
    override suspend fun invoke(pair: Pair<AutomationFolder, LoadResult>) {
        val (folder, result) = pair
        if (result is LoadResult.Loaded) {
            // Loaded values here must be FlowChunk, or the cast throws.
            val flowChunk = result.value as FlowChunk
            if (folder == AutomationFolder.ROOT) {
                // The reported count is the larger of the folder and flow counts; for example, 3
                // folders and 5 flows report 5.
                val max = maxOf(flowChunk.folders.size, flowChunk.flows.size)
                viewModel.analyticsTracker.track(
                    SendFlow.List.LoadedEvent(
                        viewModel.pageId.toParamDateModel(),
                        max.toParamCountLong()
                    )
                )
            }
        }
    }
}
