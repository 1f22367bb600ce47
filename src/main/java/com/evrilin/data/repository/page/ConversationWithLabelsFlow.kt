/*
 * Adapts a flow of flat row lists into a flow of ConversationWithLabels. Each collect call wraps
 * the downstream collector in a ConversationWithLabelsCollector and collects the upstream flow
 * through it, so nothing runs until collect is called.
 */
package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.ConversationWithLabels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationWithLabelsFlow(
    private val flow: Flow<List<ConversationWithLabelFlat>>,
) : Flow<ConversationWithLabels> {

    override suspend fun collect(
        collector: FlowCollector<ConversationWithLabels>
    ) {
        val flatToWithLabels = ConversationWithLabelsCollector(
            collector = collector
        )

        flow.collect(
            flatToWithLabels
        )
    }
}
