/*
 * Tags each deletion result with its namespace and the folder path, then pushes every tagged
 * triple into the caller's collector.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * A null folder gives a null third element; the call suspends until the upstream flow completes.
 */
private suspend inline fun Flow<ContentBo<Unit>>.execute(
    params: DeleteFlowUC.Params,
    folder: FlowFolder?,
    collector: FlowCollector<Triple<ContentBo<Unit>, String, String?>>
) = map { Triple(it, params.namespace, folder?.path) }
    .collect { collector.emit(it) }
