/*
 * Exposes a flow of SelectTagResult as a flow of tag-list mutators. Collecting it collects the
 * upstream and routes each result through EditTagsViewModelMutatorCollector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelMutatorFlow(
    private val upstream: Flow<SelectTagResult>
) : Flow<(List<TagSpecWithState>) -> List<TagSpecWithState>> {
    override suspend fun collect(collector: FlowCollector<(List<TagSpecWithState>) -> List<TagSpecWithState>>) {
        // Each collect call starts a fresh collection of upstream.
        upstream.collect(EditTagsViewModelMutatorCollector(collector))
    }
}
