/*
 * Groups each emitted list of flat rows by conversation and emits the result once per upstream
 * list. An empty input still emits an empty list.
 */
package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.ConversationWithLabels
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsCollector(
    private val collector: FlowCollector<List<ConversationWithLabels>>,
) : FlowCollector<List<ConversationWithLabelFlat>> {

    override suspend fun emit(value: List<ConversationWithLabelFlat>) {
        // groupBy keeps first-seen order, so rows A-x, B-null, A-y give A with labels x and y,
        // then B with no labels.
        val conversationsWithLabels = value
            .groupBy { it.conversation }
            .entries
            .map { (conversation, flats) ->
                ConversationWithLabels(
                    conversation = conversation,
                    labels = flats.mapNotNull { it.label },
                )
            }

        collector.emit(conversationsWithLabels)
    }
}
