/*
 * Lazily pairs each loaded chunk result with the request path and leaves collection to the caller.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.usecase.LoadFlowsUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A null path is carried through as the pair's first element.
 */
private inline fun Flow<ContentBo<FlowChunk>>.execute(params: LoadFlowsUC.Params) : Flow<Pair<String?, ContentBo<FlowChunk>>> =
    map { params.path to it }
