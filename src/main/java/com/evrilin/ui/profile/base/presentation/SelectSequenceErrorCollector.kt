/*
 * Serves as the per-collection adapter inside SelectSequenceErrorFlow, so success results never
 * reach the downstream collector.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only error results; all others are dropped.
internal class SelectSequenceErrorCollector(
    private val downstream: FlowCollector<SelectSequenceResult.Error>
) : FlowCollector<SelectSequenceResult> {
    override suspend fun emit(value: SelectSequenceResult) {
        // The is check smart-casts the value, so it can be emitted as the narrowed Error type with
        // no explicit cast.
        if (value is SelectSequenceResult.Error) {
            downstream.emit(value)
        }
    }
}
