/*
 * Adapts a flow of Long lists into TagsUiState mutators, the same output type that TagMutatorFlow
 * produces, through a new TagsMutatorCollector per collect.
 */
package com.evrilin.ui.profile.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagsMutatorFlow(
    private val upstream: Flow<List<Long>>
) : Flow<(TagsUiState) -> TagsUiState> {
    override suspend fun collect(collector: FlowCollector<(TagsUiState) -> TagsUiState>) {
        upstream.collect(TagsMutatorCollector(collector))
    }
}
