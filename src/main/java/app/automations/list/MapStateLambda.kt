/*
 * Turns a tag and value pair into a DispatchFlow built from the use case's flow for that tag; the
 * second element is not read.
 */
package app.automations.list

import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import app.chat.compose.DispatchFlow
import app.flow.ops.TagParams

class MapStateLambda(private val viewModel: AutomationsListViewModel) : suspend (Pair<TagParams, Any?>) -> DispatchFlow {
    override suspend fun invoke(pair: Pair<TagParams, Any?>): DispatchFlow {
        val tag = pair.component1()
        return DispatchFlow(viewModel.useCase.getFlow(tag), tag, 19)
    }
}
