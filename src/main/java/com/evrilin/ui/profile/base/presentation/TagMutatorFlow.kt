/*
 * Wraps a tag-selection result flow so that collectors receive TagsUiState mutators; each collect
 * starts its own upstream collection through a new TagMutatorCollector.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagMutatorFlow(
    private val upstream: Flow<SelectTagResult>
) : Flow<(TagsUiState) -> TagsUiState> {
    override suspend fun collect(collector: FlowCollector<(TagsUiState) -> TagsUiState>) {
        upstream.collect(TagMutatorCollector(collector))
    }
}
