/*
 * Adapts a flow of flat row lists into a flow of conversation lists. Each collect call wraps the
 * downstream collector in a ConversationsCollector and collects the upstream flow through it.
 */
package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.ConversationWithLabels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsFlow(
    private val flow: Flow<List<ConversationWithLabelFlat>>,
) : Flow<List<ConversationWithLabels>> {

    override suspend fun collect(
        collector: FlowCollector<List<ConversationWithLabels>>
    ) {
        val flatToWithLabels = ConversationsCollector(
            collector = collector
        )

        flow.collect(
            flatToWithLabels
        )
    }
}
