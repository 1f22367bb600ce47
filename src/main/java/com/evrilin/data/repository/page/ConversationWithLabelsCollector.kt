/*
 * Turns each emitted list of flat conversation-label rows into one ConversationWithLabels and
 * passes it downstream. An empty list emits nothing.
 */
package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.ConversationWithLabels
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationWithLabelsCollector(
    private val collector: FlowCollector<ConversationWithLabels>,
) : FlowCollector<List<ConversationWithLabelFlat>> {

    override suspend fun emit(value: List<ConversationWithLabelFlat>) {
        // Only the first row supplies the conversation. Every row adds its label unless that label
        // is null.
        val conversationWithLabel = when {
            value.isEmpty() -> null
            else -> ConversationWithLabels(
                conversation = value.first().conversation,
                labels = value.mapNotNull { it.label },
            )
        }

        conversationWithLabel?.let { collector.emit(it) }
    }
}
