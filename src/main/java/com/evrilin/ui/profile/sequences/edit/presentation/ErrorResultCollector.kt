/*
 * Collector that passes selection errors on to a downstream collector and drops every other value.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.domain.usecase.SelectSequenceResult

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the error results of sequence selection. */
internal class ErrorResultCollector<T>(
    private val collector: FlowCollector<SelectSequenceResult.Error>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Successes and any other values are dropped, so downstream never receives them.
        if (value is SelectSequenceResult.Error) {
            collector.emit(value)
        }
    }
}
