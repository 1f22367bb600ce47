/*
 * Parcelable actions for the notifications permission: one checks it, the other requests it.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

internal sealed class ConversationsAction : Action {

    @Parcelize
    object CheckNotificationsPermission : ConversationsAction()

    @Parcelize
    object RequestNotificationsPermission : ConversationsAction()
}
