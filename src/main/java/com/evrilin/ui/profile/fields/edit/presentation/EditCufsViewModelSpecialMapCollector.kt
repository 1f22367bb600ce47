/*
 * Converts each ToolbarContext it receives with toVs and passes the result straight to the wrapped
 * collector, so output keeps the input order one for one.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import com.evrilin.ui.profile.fields.edit.presentation.vo.toVs

import kotlinx.coroutines.flow.FlowCollector

class EditCufsViewModelSpecialMapCollector<out T>(private val collector: FlowCollector<ToolbarVs>) : FlowCollector<ToolbarContext> {

    override suspend fun emit(value: ToolbarContext) {
        // emit suspends until the downstream collector has handled the converted value.
        value.toVs().also {
            collector.emit(it)
        }
    }
}
