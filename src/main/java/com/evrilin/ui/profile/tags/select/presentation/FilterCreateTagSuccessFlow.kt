/*
 * Presents a stream of tag-creation results as a stream of Success values only. Each collection
 * collects the source once through FilterCreateTagSuccessCollector.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.domain.usecase.CreateTagResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterCreateTagSuccessFlow(private val flow: Flow<CreateTagResult>) : Flow<CreateTagResult.Success> {
    override suspend fun collect(collector: FlowCollector<CreateTagResult.Success>) {
        flow.collect(FilterCreateTagSuccessCollector<CreateTagResult.Success>(collector))
    }
}
