/*
 * The fixed set of chat box actions a conversation screen can emit, each a stateless @Parcelize
 * singleton so it can be passed as a Parcelable Action.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ChatBoxAction : Action {

    @Parcelize
    object AttachFile : ChatBoxAction()

    @Parcelize
    object ShowMenu : ChatBoxAction()

    @Parcelize
    object RecordAudio : ChatBoxAction()

    @Parcelize
    object SelectSnippet : ChatBoxAction()

    @Parcelize
    object SelectFlow : ChatBoxAction()

    @Parcelize
    object SelectTemplate : ChatBoxAction()

    @Parcelize
    object GoToSettings : ChatBoxAction()
}
