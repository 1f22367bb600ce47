/*
 * Lazily narrows an untyped flow to flow-published messages, so the result carries that exact
 * element type.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Non-matching values are discarded.
 */
private inline fun Flow<Any>.flowPublished() : Flow<DownstreamMessage.Data.FlowPublished> =
    filterIsInstance<DownstreamMessage.Data.FlowPublished>()
