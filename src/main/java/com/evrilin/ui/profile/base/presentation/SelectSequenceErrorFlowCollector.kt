/*
 * Wraps a collector so that a sequence selection error is passed downstream only when its selected
 * flag is false; all others are dropped silently.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.FlowCollector

class SelectSequenceErrorFlowCollector(
    private val downstream: FlowCollector<SelectSequenceResult.Error>,
) : FlowCollector<SelectSequenceResult.Error> {
    override suspend fun emit(value: SelectSequenceResult.Error) {
        if (!value.selected) {
            downstream.emit(value)
        }
    }
}
