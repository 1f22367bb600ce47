/*
 * Converts each SmsPricingResult into a MessagePricingState through its toUiState extension and
 * emits exactly one converted state downstream per input.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.usecase.SmsPricingResult
import kotlinx.coroutines.flow.FlowCollector

internal class SmsPricingStateCollector(
    private val downstream: FlowCollector<MessagePricingState>,
) : FlowCollector<SmsPricingResult> {
    override suspend fun emit(value: SmsPricingResult) {
        downstream.emit(value.run { toUiState() })
    }
}
