/*
 * Pairs each loaded chunk result with the request's path and emits each pair into the given
 * collector.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.usecase.LoadFlowsUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Every element gets the same path, and a null path stays null in the pair; the call suspends
 * until the upstream flow completes.
 */
private suspend inline fun Flow<ContentBo<FlowChunk>>.execute(params: LoadFlowsUC.Params, collector: FlowCollector<Pair<String?, ContentBo<FlowChunk>>>) =
    map { params.path to it }.collect { collector.emit(it) }
