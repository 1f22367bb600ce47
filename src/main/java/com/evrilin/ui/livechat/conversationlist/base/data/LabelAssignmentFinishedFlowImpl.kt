/*
 * Broadcasts the ids of labels whose assignment finished. Emit does not suspend, and collect
 * forwards each id to its collector until cancelled.
 */
package com.evrilin.ui.livechat.conversationlist.base.data

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class LabelAssignmentFinishedFlowImpl @Inject constructor() : LabelAssignmentFinishedFlow {

    /**
     * Ids emitted while nobody collects are not kept. The one-slot buffer lets tryEmit hand off a
     * value without suspending, and an id that finds the slot full is dropped.
     */
    private val sharedFlow = MutableSharedFlow<ConversationLabelBo.Id>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    override fun emit(labelId: ConversationLabelBo.Id) {
        sharedFlow.tryEmit(labelId)
    }

    override suspend fun collect(collector: FlowCollector<ConversationLabelBo.Id>): Nothing {
        sharedFlow.collect(collector)
    }
}
