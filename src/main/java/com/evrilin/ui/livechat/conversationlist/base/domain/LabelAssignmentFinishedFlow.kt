/*
 * A flow of conversation label ids that callers also feed through emit.
 */
package com.evrilin.ui.livechat.conversationlist.base.domain

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import kotlinx.coroutines.flow.Flow

interface LabelAssignmentFinishedFlow : Flow<ConversationLabelBo.Id> {
    fun emit(labelId: ConversationLabelBo.Id)
}
