/*
 * Turns each emitted list of Long values into one TagsUiState mutator via toTagsMutator; an empty
 * list still yields a mutator.
 */
package com.evrilin.ui.profile.base.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class TagsMutatorCollector(
    private val downstream: FlowCollector<(TagsUiState) -> TagsUiState>
) : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        val tagsMutator = value.toTagsMutator()
        downstream.emit(tagsMutator)
    }
}
