/*
 * Each collect collects the upstream flow through MessageListMapperMapCollector, so every list
 * arrives downstream wrapped in ContentBo.Data.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListMapperMapFlow(
    private val upstream: Flow<List<Message>>
) : Flow<ContentBo.Data<List<Message>>> {
    override suspend fun collect(collector: FlowCollector<ContentBo.Data<List<Message>>>) {
        upstream.collect(MessageListMapperMapCollector<List<Message>>(collector))
    }
}
