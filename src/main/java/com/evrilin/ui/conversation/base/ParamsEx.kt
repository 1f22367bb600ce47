/*
 * Maps conversation status, assigned manager and label ids onto generated analytics parameter
 * types through extension functions.
 */
package com.evrilin.ui.conversation.base

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.mobile.analytics.generated.AssigneeIdParam
import com.mobile.analytics.generated.LabelIdsParam
import com.mobile.analytics.generated.StatusIdParam

/**
 * The when has no else branch, so a new Status value fails compilation until it is mapped here.
 */
fun Conversation.Status.toAnalyticsParam(): StatusIdParam = when (this) {
    Conversation.Status.OPENED -> StatusIdParam.Open
    Conversation.Status.CLOSED -> StatusIdParam.Closed
}

// A missing manager is reported as "0".
fun AssignedManagerBo?.toAnalyticsParam(): AssigneeIdParam {
    return AssigneeIdParam(this?.id ?: "0")
}

/**
 * Keeps the list order and turns each id's value into a string; an empty list gives an empty
 * LabelIdsParam.
 */
fun List<ConversationLabelBo.Id>.toAnalyticsParam(): LabelIdsParam {
    return LabelIdsParam(this.map { it.value.toString() })
}
