/*
 * Narrows a tag-selection result flow to its Error values. Each collect call collects the source
 * again through a SelectTagErrorCollector, which discards non-error results.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectTagErrorFlow(
    private val source: Flow<SelectTagResult>
) : Flow<SelectTagResult.Error> {
    override suspend fun collect(collector: FlowCollector<SelectTagResult.Error>) {
        source.collect(SelectTagErrorCollector(collector))
    }
}
