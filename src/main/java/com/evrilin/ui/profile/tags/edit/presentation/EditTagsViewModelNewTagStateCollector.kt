/*
 * Forwards each CreateTagResult to a NewTagState collector after mapping it with toNewTagState,
 * one output for every input, in the same order.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.ui.profile.tags.edit.presentation.vo.NewTagState
import com.evrilin.ui.profile.tags.edit.presentation.vo.toNewTagState
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelNewTagStateCollector(
    private val collector: FlowCollector<NewTagState>
) : FlowCollector<CreateTagResult> {
    override suspend fun emit(value: CreateTagResult) {
        collector.emit(value.toNewTagState())
    }
}
