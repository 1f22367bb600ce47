/*
 * Data-free singleton list entry identified only by a constant id.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

object AskToRateItem : ConversationListItemVs {

    override val id = "ask_to_rate"
}
