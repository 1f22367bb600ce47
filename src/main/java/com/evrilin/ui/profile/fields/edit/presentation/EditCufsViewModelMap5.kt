/*
 * Turns a flow of CufFolderBo values into ToolbarContext update functions, one per emitted folder,
 * in arrival order.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$5` constructor(
    private val flow: Flow<CufFolderBo>
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        // Each folder is cast back to CufFolderBo and wrapped by the collector before it is
        // emitted downstream.
        flow.collect(`EditCufsViewModel$special$$inlined$map$5$2`<Any?>(collector))
    }
}
