/*
 * Carries the view state for the conversation app bar: avatar, name, assignee text, label
 * visibility and list, paused flag, and a conversation status that can be loading, loaded or null.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.appbar

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation

data class ConversationAppBarVs(
    val avatarUrl: String,
    val name: TextValue2,
    val assignee: TextValue2,
    val shouldShowLabels: Boolean,
    val labels: ImmutableList<String>,
    val isPaused: Boolean,
    val status: ContentBo<Conversation.Status>?,
) {
    companion object {
        /**
         * A starting state with empty texts, no labels, labels hidden, not paused, and a null
         * status.
         */
        val EMPTY = ConversationAppBarVs(
            avatarUrl = "",
            name = TextValue2.Chars(""),
            assignee = TextValue2.Chars(""),
            shouldShowLabels = false,
            labels = immutableListOf(),
            isPaused = false,
            status = null,
        )
    }
}
