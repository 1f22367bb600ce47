/*
 * Models system message list items as a sealed interface, so code branching on them with when can
 * be checked for exhaustiveness.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.system

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs

sealed interface SystemMessageItemVs : LiveChatMessageVs {
    /**
     * avatar stays null and isStrikethrough false unless given.
     */
    data class Text(
        override val id: String,
        override val messageId: Long,
        val text: TextValue2,
        val avatar: MessageAvatarVs? = null,
        val isStrikethrough: Boolean = false,
    ) : SystemMessageItemVs

    /**
     * status starts at Pending unless given; None is a separate value, not the default.
     */
    data class AiLabelFeedback(
        override val id: String,
        override val messageId: Long,
        val labelName: String,
        val labelId: Long,
        val status: Status = Status.Pending,
    ) : SystemMessageItemVs {
        enum class Status {
            None,
            Pending,
            Liked,
            Removed
        }
    }
}
