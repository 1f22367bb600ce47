/*
 * Lazily tags each deletion result with its namespace and folder path, and returns the new flow
 * without collecting it.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Nothing runs until the returned flow is collected; a null folder gives a null path.
 */
private inline fun Flow<ContentBo<Unit>>.execute(
    params: DeleteFlowUC.Params,
    folder: FlowFolder?
) : Flow<Triple<ContentBo<Unit>, String, String?>> = map { Triple(it, params.namespace, folder?.path) }
