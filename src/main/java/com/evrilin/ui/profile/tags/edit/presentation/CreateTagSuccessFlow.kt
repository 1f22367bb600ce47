/*
 * Filters an untyped source flow so that each collection emits only CreateTagResult.Success
 * values, cast to T.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateTagSuccessFlow<T>(private val source: Flow<Any>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(CreateTagSuccessCollector(collector))
    }
}
