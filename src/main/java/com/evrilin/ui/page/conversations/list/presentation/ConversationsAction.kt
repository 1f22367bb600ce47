/*
 * Parcelable actions the conversation list screen can dispatch: retry, refresh, and requesting or
 * checking the notifications permission, each a stateless singleton.
 */
package com.evrilin.ui.page.conversations.list.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ConversationsAction : Action {

    @Parcelize
    object Retry : ConversationsAction()

    @Parcelize
    object Refresh : ConversationsAction()

    @Parcelize
    object RequestNotificationsPermission : ConversationsAction()

    @Parcelize
    object CheckNotificationsPermission : ConversationsAction()
}
