/*
 * Stateless row with a fixed id, separate from the plain denied row.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

object NotificationsPermanentlyDeniedItem : ConversationListItemVs {

    override val id: String = "notifications_permanently_denied"

}
