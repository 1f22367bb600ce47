package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$5$2`<T> constructor(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a toolbar update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // The cast succeeds for every value of the wrapped Flow<CufFolderBo>; a null or other type
        // would throw.
        return collector.emit(`EditCufsViewModel$20$1`(value as CufFolderBo))
    }
}
