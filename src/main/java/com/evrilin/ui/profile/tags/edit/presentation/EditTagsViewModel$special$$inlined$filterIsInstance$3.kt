/*
 * Exposes an upstream flow narrowed to the CreateTagResult.Error values it emits.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$filterIsInstance$3`(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the caller's collector anew, so every collector filters
        // independently with no shared state.
        upstream.collect(`EditTagsViewModel$special$$inlined$filterIsInstance$3$2`<Any?>(collector))
    }
}
