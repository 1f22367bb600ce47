/*
 * Wraps an untyped source flow so that each collection sends its values through a new
 * EditSequencesViewModelInlinedMap5Collector, which produces ToolbarContext mutators that set sort
 * mode.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.ToolbarContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap5(
    private val flow: Flow<Any?>,
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        flow.collect(EditSequencesViewModelInlinedMap5Collector<Any?>(collector))
    }
}
