/*
 * Stateless singleton entry whose constant id marks the notifications-denied row.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

object NotificationsDeniedItem : ConversationListItemVs {

    override val id = "notifications_denied"
}
