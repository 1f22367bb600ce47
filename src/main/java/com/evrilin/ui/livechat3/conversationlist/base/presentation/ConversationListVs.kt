/*
 * Immutable view state of the list: ordered rows plus at most one rating dialog, either
 * ask-to-rate or remind-to-rate.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationListItemVs

data class ConversationListVs(
    val items: ImmutableList<ConversationListItemVs>,
    val dialog: Dialog?,
) {
    enum class Dialog {
        ASK_TO_RATE,
        REMIND_TO_RATE,
    }
}
