/*
 * Converts live chat filter and label values into the generated analytics param types used by the
 * tracking functions. Each when lists every case with no else branch.
 */
package com.evrilin.ui.livechat

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.mobile.analytics.generated.AssigneeIdFilterParam
import com.mobile.analytics.generated.LabelIdFilterParam
import com.mobile.analytics.generated.StatusIdFilterParam

internal fun ConversationFilterBo.Status.toParam(): StatusIdFilterParam {
    return when (this) {
        ConversationFilterBo.Status.All -> StatusIdFilterParam.All
        ConversationFilterBo.Status.Open -> StatusIdFilterParam.Open
        ConversationFilterBo.Status.Closed -> StatusIdFilterParam.Closed
    }
}

/**
 * A manager assignee sends that manager's id, and an unassigned filter sends the literal "0".
 * NoFilter returns null, so no assignee param is set.
 */
internal fun ConversationFilterBo.Assignee.toParam(): AssigneeIdFilterParam? {
    return when (this) {
        is ConversationFilterBo.Assignee.Manager -> AssigneeIdFilterParam(value.id)
        is ConversationFilterBo.Assignee.Unassigned -> AssigneeIdFilterParam("0")
        is ConversationFilterBo.Assignee.NoFilter -> null
    }
}

/**
 * The label id is sent as the string form of its value.
 */
internal fun ConversationLabelBo.Id.toParam(): LabelIdFilterParam {
    return LabelIdFilterParam(value.toString())
}
