package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditCufsViewModel$special$$inlined$map$4$2`<T> constructor(
    private val collector: FlowCollector<(CufsContext) -> CufsContext>
) : FlowCollector<Any?> {
    // Wraps each upstream value in a context update and passes it downstream.
    override suspend fun emit(value: Any?) {
        // The List<*> cast checks only that the value is a list; element types are not checked
        // here.
        return collector.emit(`EditCufsViewModel$5$1`(value as List<*>))
    }
}
