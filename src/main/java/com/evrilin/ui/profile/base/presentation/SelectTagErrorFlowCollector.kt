/*
 * Passes a tag selection error to the downstream collector only when its selected flag is false,
 * and drops the rest.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.FlowCollector

class SelectTagErrorFlowCollector(
    private val downstream: FlowCollector<SelectTagResult.Error>,
) : FlowCollector<SelectTagResult.Error> {
    override suspend fun emit(value: SelectTagResult.Error) {
        if (!value.selected) {
            downstream.emit(value)
        }
    }
}
