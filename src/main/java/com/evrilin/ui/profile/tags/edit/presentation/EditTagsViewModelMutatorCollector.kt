/*
 * Adapts a collector of tag-list mutators so it can receive SelectTagResult values, converting
 * each with toMutator before passing it downstream.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelMutatorCollector(
    private val collector: FlowCollector<(List<TagSpecWithState>) -> List<TagSpecWithState>>
) : FlowCollector<SelectTagResult> {
    override suspend fun emit(value: SelectTagResult) {
        // Emission suspends until the downstream collector has handled the mutator.
        collector.emit(value.toMutator())
    }
}
