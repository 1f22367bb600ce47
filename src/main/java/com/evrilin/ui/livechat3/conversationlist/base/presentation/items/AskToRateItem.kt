/*
 * Stateless list row with a fixed id, shared as one instance.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

object AskToRateItem : ConversationListItemVs {

    override val id: String = "ask_to_rate"

}
