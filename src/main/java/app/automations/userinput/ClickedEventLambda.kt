/*
 * Handles a click on a flow in the automations list. It loads the flow's details by name on the
 * repository's dispatcher. When a flow comes back, it builds an analytics event for the flow's
 * builder type and tracks it. The view model supplies the loader, the analytics sink and the page
 * id. Nothing is tracked when loading yields null.
 */
package app.automations.userinput

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.automations.common.domain.BuilderType
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.FlowChannelsParam
import com.mobile.analytics.generated.FlowNameParam
import com.mobile.analytics.generated.NamespaceParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.flows.FlowDetailsLoader
import app.flows.FlowRepositoryImpl
import automation.model.FlowInfo

/**
 * Loads the clicked flow and reports the click to analytics.
 */
class ClickedEventLambda(private val viewModel: AutomationListViewModel, private val flowName: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = viewModel.flowLoader
        // The repository must be a FlowRepositoryImpl, because its dispatcher is needed. Any other
        // implementation throws ClassCastException.
        val repository = loader.repository as FlowRepositoryImpl
        // FlowDetailsLoader is the withContext block, so the lookup for this page and flow name
        // runs on that dispatcher and suspends the caller until it ends.
        val flow = withContext(repository.dispatcher, FlowDetailsLoader(loader.pageId, flowName, null, repository)) as FlowInfo?
        if (flow != null) {
            val analytics = viewModel.analytics
            val pageId = viewModel.pageProvider.pageId
            val builderType = flow.builderType
            // BasicBuilder events carry the flow name and channel names, and WebSyvoTro events
            // carry only the namespace; any other builder type throws before tracking.
            val event: AutomationsList = if (builderType == BuilderType.BasicBuilder) {
                AutomationsList.Flow.ClickedEvent(
                    toAccountIdParam(pageId),
                    FlowNameParam(flow.name),
                    FlowChannelsParam(flow.channels.map { it.name })
                )
            } else if (builderType is BuilderType.WebSyvoTro) {
                AutomationsList.SyvoTro.Flow.ClickedEvent(toAccountIdParam(pageId), NamespaceParam(flow.namespace))
            } else {
                throw NoWhenBranchMatchedException()
            }
            analytics.track(event)
        }
    }
}
