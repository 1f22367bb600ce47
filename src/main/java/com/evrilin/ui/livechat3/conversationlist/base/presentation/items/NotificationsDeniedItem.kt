/*
 * Stateless row with a fixed id; one shared object serves everywhere.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

object NotificationsDeniedItem : ConversationListItemVs {

    override val id: String = "notifications_denied"

}
