/*
 * Holds what the conversation app bar shows: avatar URL, name, assignee text, a paused flag and an
 * optional status.
 */
package com.evrilin.ui.conversation.base.presentation.appbar

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation

data class ConversationAppBarVs(
    val avatarUrl: String,
    val name: String,
    val assignee: TextValue2,
    val isPaused: Boolean,
    val status: ContentBo<Conversation.Status>?,
) {
    companion object {
        /**
         * Starting state with empty strings, an empty assignee text, isPaused false and a null
         * status.
         */
        val EMPTY = ConversationAppBarVs("", "", TextValue2.Chars(""), false, null)
    }
}
