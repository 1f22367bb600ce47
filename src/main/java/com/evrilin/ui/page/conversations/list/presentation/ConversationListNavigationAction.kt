/*
 * Navigation actions from the conversation list that ask the user to rate or remind them to rate.
 */
package com.evrilin.ui.page.conversations.list.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class ConversationListNavigationAction : NavigationAction {

    object AskToRate : ConversationListNavigationAction()

    object RemindToRate : ConversationListNavigationAction()
}
