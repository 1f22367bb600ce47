/*
 * Collects an untyped flow and re-emits only flow-published messages to the given collector.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun Flow<Any>.flowPublished(collector: FlowCollector<Any>) = collect {
    // Values of any other type are dropped without error.
    if (it is DownstreamMessage.Data.FlowPublished) {
        collector.emit(it)
    }
}
