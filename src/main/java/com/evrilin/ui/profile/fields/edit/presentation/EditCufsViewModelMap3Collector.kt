package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$3$2`<T> constructor(
    private val collector: FlowCollector<(CufsContext) -> CufsContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a context update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // Only String values arrive from the wrapped Flow<String>; a value of another type would
        // throw ClassCastException.
        return collector.emit(`EditCufsViewModel$4$1`(value as String))
    }
}
