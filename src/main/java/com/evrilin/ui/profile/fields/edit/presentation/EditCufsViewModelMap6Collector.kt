package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$6$2`<T> constructor(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a toolbar update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // A Boolean source guarantees the cast; every value, true or false, becomes one toolbar
        // update.
        return collector.emit(`EditCufsViewModel$21$1`(value as Boolean))
    }
}
