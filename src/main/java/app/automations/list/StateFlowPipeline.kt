/*
 * Forwards into the given collector everything produced for one input value, suspending until that
 * source completes. For kind 0 the value must be a ListQuery fed to the list loader through a
 * block flow. Otherwise the value must be a Pair whose first element is a TagParams. The use case
 * flow for that tag is collected through AutomationFlowCollector, so each item arrives as the
 * tag's path paired with its content.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.automations.list

import blocks.FlowBlock
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import app.messaging.ContentBase
import flows.BlockFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import query.ListQuery
import app.flow.ops.TagParams

// Kind 0 loads by query; other kinds stream the content tagged with its path
class StateFlowPipeline(private val viewModel: AutomationsListViewModel, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val query = value as ListQuery
                val loader = viewModel.listLoader
                // flowOn moves only the loading upstream onto the loader's dispatcher, while
                // emission into the collector stays in the caller's context.
                val flow = BlockFlow(FlowBlock(18, loader, query, null)).flowOn(loader.dispatcher)
                collector.emitAll(flow)
            }
            else -> {
                val request = (value as Pair<*, *>).first as TagParams
                val source = viewModel.useCase.getFlow(request)
                collector.emitAll(object : Flow<Pair<String, ContentBase>> {
                    override suspend fun collect(collector: FlowCollector<Pair<String, ContentBase>>) {
                        source.collect(AutomationFlowCollector(collector, request, 1))
                    }
                })
            }
        }
    }
}
