/*
 * Models loading a flow chunk as one of three states: loading, data or error.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.FlowChunk

internal sealed class FlowsResult {
    object Loading : FlowsResult()
    data class Data(val value: FlowChunk) : FlowsResult()
    data class Error(val error: Throwable) : FlowsResult()
}
