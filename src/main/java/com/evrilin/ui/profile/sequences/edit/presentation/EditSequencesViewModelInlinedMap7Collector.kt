/*
 * Casts each incoming value to ToolbarContext, converts it with toVs and emits the result at once,
 * so a value of any other type fails when it is emitted.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.ui.profile.sequences.base.ToolbarContext
import com.evrilin.ui.profile.sequences.base.toVs

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap7Collector<T>(
    private val collector: FlowCollector<ToolbarVs>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ToolbarContext).toVs())
    }
}
