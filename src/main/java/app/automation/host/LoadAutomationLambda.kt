/*
 * Fetches one flow by name for the view model's page, stores it as the selected flow and publishes
 * builder menu state derived from its builder type.
 */
package app.automation.host

import app.automation.data.FlowRepositoryImpl
import automations.builder.AutomationMenuVs
import com.evrilin.ui.automations.common.domain.BuilderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadAutomationLambda(
    private val viewModel: AutomationHostViewModel,
    private val name: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val loader = (viewModel.repository as FlowRepositoryImpl).loader
        val pageId = viewModel.pageId
        // The fetch runs on the loader's dispatcher; a null result leaves selectedFlow null and
        // skips the menu update, while apply keeps the flow itself as the stored value.
        viewModel.selectedFlow = withContext(loader.dispatcher) { loader.fetchFlow(pageId, name) }
            ?.apply {
                val type = builderType
                // Only a WebSyvoTro type with this exact subtype turns the menu's first flag
                // false; every other type sets it true.
                val isFollowReply = type is BuilderType.WebSyvoTro && type.subtype == "easy_builder_follow_reply"
                viewModel.basicBuilderEvent.value = AutomationMenuVs(!isFollowReply, type)
            }
    }
}
