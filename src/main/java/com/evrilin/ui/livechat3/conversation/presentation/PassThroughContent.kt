/*
 * Returns the given content unchanged and ignores the chat box state argument.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2

internal object PassThroughContent {
    operator fun invoke(bo: ContentBo<Unit>, vs: ChatBoxVs2): ContentBo<Unit> = bo
}
