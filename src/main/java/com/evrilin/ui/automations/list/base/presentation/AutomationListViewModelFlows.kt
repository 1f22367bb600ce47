package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.usecase.LoadFlowsUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Loads the flows for the params in the first part of [pair] and forwards every result,
 * together with those params, to [collector].
 */
internal suspend fun AutomationListViewModel.emitLoadedFlows(
    collector: FlowCollector<Pair<ContentBo<FlowChunk>, LoadFlowsUC.Params>>,
    pair: Pair<LoadFlowsUC.Params, *>
) {
    // emitAll suspends until the loadFlowsUC flow completes. Each content is paired with its own
    // params so collectors know which request produced it, and the pair's second part is ignored.
    collector.emitAll(
        pair.first.let { params ->
            loadFlowsUC(params).map { content -> content to params }
        }
    )
}
