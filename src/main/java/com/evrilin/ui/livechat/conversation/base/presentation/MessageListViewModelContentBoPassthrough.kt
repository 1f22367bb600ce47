/*
 * Returns the given ContentBo unchanged and ignores the ChatBoxVs2 argument, so the result never
 * depends on chat box state.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2

private class MessageListViewModelContentBoPassthrough {

    operator fun invoke(contentBo: ContentBo<Unit>, vs: ChatBoxVs2) = contentBo

}
