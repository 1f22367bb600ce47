/*
 * Exposes a SmsPricingResult flow as a MessagePricingState flow. Each collect call collects the
 * source once, mapping every result through a new SmsPricingStateCollector.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.usecase.SmsPricingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmsPricingStateFlow(
    private val source: Flow<SmsPricingResult>,
) : Flow<MessagePricingState> {
    override suspend fun collect(collector: FlowCollector<MessagePricingState>) {
        source.collect(SmsPricingStateCollector(collector))
    }
}
