/*
 * Holds a suspend handler for flow-published messages whose body does nothing.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage

private val onFlowPublished: suspend (DownstreamMessage.Data.FlowPublished) -> Unit = { }
