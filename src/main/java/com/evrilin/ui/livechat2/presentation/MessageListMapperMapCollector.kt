/*
 * Wraps each upstream value in ContentBo.Data and passes it downstream. The cast checks only that
 * the value is a List at runtime, not its element types.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Message
import kotlinx.coroutines.flow.FlowCollector

class MessageListMapperMapCollector<T>(
    private val collector: FlowCollector<ContentBo.Data<List<Message>>>
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(ContentBo.Data(value as List<Message>))
    }
}
