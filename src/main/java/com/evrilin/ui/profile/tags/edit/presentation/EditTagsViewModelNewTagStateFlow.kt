/*
 * Presents a flow of CreateTagResult as a flow of NewTagState. Each collection builds a new
 * EditTagsViewModelNewTagStateCollector around the caller's collector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.ui.profile.tags.edit.presentation.vo.NewTagState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelNewTagStateFlow(
    private val upstream: Flow<CreateTagResult>
) : Flow<NewTagState> {
    override suspend fun collect(collector: FlowCollector<NewTagState>) {
        // Upstream completion or failure ends this collect the same way.
        upstream.collect(EditTagsViewModelNewTagStateCollector(collector))
    }
}
