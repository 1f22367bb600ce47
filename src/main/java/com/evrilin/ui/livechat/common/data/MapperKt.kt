/*
 * Maps conversation labels between network, storage and domain forms; the AI intent decides the
 * domain type, and an intent the network marks Unknown is dropped, so that label later reads back
 * as a plain one.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo

fun ConversationLabelDbo.toBo(): ConversationLabelBo {
    val aiIntent = aiIntent?.toBo()
    // A stored intent yields an Ai label; without one a Default label is built, which does not
    // carry isEnabled.
    return if (aiIntent != null) {
        ConversationLabelBo.Ai(
            id = ConversationLabelBo.Id(id),
            name = name,
            emoji = emoji,
            isAvailable = isAvailable,
            isEnabled = isEnabled,
            intent = aiIntent,
        )
    } else {
        ConversationLabelBo.Default(
            id = ConversationLabelBo.Id(id),
            name = name,
            emoji = emoji,
            isAvailable = isAvailable,
        )
    }
}

/**
 * A missing isAvailable is stored as true, and orderIndex stays null unless the caller supplies a
 * position.
 */
fun ConversationLabelDto.toDbo(pageId: Page.Id, orderIndex: Int? = null): ConversationLabelDbo {
    return ConversationLabelDbo(
        pageId = pageId,
        id = id,
        name = name,
        emoji = emoji,
        isAvailable = isAvailable ?: true,
        orderIndex = orderIndex,
        isEnabled = isEnabled,
        aiIntent = aiIntent?.toDbo(),
    )
}

fun ConversationLabelAiIntentDto.toBo(): ConversationLabelBo.Ai.Intent? {
    return when (this) {
        ConversationLabelAiIntentDto.HotLead -> ConversationLabelBo.Ai.Intent.HotLeads
        ConversationLabelAiIntentDto.Partnership -> ConversationLabelBo.Ai.Intent.Partnerships
        // Unknown has no domain counterpart, so callers get null.
        ConversationLabelAiIntentDto.Unknown -> null
    }
}

fun ConversationLabelDbo.AiIntent.toBo(): ConversationLabelBo.Ai.Intent {
    return when (this) {
        ConversationLabelDbo.AiIntent.HotLeads -> ConversationLabelBo.Ai.Intent.HotLeads
        ConversationLabelDbo.AiIntent.Partnerships -> ConversationLabelBo.Ai.Intent.Partnerships
    }
}

/**
 * Unknown maps to null, so the stored label has no intent and toBo turns it into a Default label.
 */
fun ConversationLabelAiIntentDto.toDbo(): ConversationLabelDbo.AiIntent? {
    return when (this) {
        ConversationLabelAiIntentDto.HotLead -> ConversationLabelDbo.AiIntent.HotLeads
        ConversationLabelAiIntentDto.Partnership -> ConversationLabelDbo.AiIntent.Partnerships
        ConversationLabelAiIntentDto.Unknown -> null
    }
}
