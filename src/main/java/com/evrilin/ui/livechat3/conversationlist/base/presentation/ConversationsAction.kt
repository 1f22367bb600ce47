/*
 * Declares two parcelable singleton actions for the conversation list: one checks the
 * notifications permission, the other requests it.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ConversationsAction : Action {

    @Parcelize
    object CheckNotificationsPermission : ConversationsAction()

    @Parcelize
    object RequestNotificationsPermission : ConversationsAction()
}
