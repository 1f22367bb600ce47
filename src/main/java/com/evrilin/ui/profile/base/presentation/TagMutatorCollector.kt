/*
 * Converts each tag-selection result into a TagsUiState mutator with toMutator and emits it
 * downstream, one mutator per result in arrival order.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.FlowCollector

internal class TagMutatorCollector(
    private val downstream: FlowCollector<(TagsUiState) -> TagsUiState>
) : FlowCollector<SelectTagResult> {
    override suspend fun emit(value: SelectTagResult) {
        val mutator = value.toMutator()
        downstream.emit(mutator)
    }
}
