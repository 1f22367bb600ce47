package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$2$2`<T> constructor(
    private val collector: FlowCollector<(CufsContext) -> CufsContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a context update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // The cast holds because the only wrapped source is a Flow<Boolean>; any other value
        // throws ClassCastException.
        return collector.emit(`EditCufsViewModel$2$1`(value as Boolean))
    }
}
