/*
 * Presents a stream of tag-creation results as a stream of Error values only. Each collection
 * collects the source once through FilterCreateTagErrorCollector.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.domain.usecase.CreateTagResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterCreateTagErrorFlow(private val flow: Flow<CreateTagResult>) : Flow<CreateTagResult.Error> {
    override suspend fun collect(collector: FlowCollector<CreateTagResult.Error>) {
        flow.collect(FilterCreateTagErrorCollector<CreateTagResult.Error>(collector))
    }
}
