/*
 * Wraps an untyped source flow so that each collection sends its values through a new
 * EditSequencesViewModelInlinedMap7Collector, which turns ToolbarContext values into ToolbarVs for
 * the downstream collector.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap7(
    private val flow: Flow<Any?>,
) : Flow<ToolbarVs> {
    override suspend fun collect(collector: FlowCollector<ToolbarVs>) {
        flow.collect(EditSequencesViewModelInlinedMap7Collector<Any?>(collector))
    }
}
