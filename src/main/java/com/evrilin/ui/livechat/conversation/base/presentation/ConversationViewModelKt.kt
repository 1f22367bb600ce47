/*
 * Helpers for conversation view state. One flips a conversation's opened/closed status, and the
 * other turns an assigned manager into caption text.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Conversation

internal fun Conversation.Status.toggle() = when (this) {
    Conversation.Status.OPENED -> Conversation.Status.CLOSED
    Conversation.Status.CLOSED -> Conversation.Status.OPENED
}

/**
 * With myId "42", a manager with id "42" and a name gives the assigned-to-me text, and id "7"
 * gives the assigned-to text with the name inserted. A null manager or a blank name gives the
 * unassigned text, whatever the id.
 */
fun AssignedManagerBo?.asCaption(myId: String): TextValue2 {
    return if (this == null || name.isNullOrBlank()) {
        R.string.conversation_unassigned.toTextValueResource()
    } else when (id) {
        myId -> R.string.conversation_assigned_to_me.toTextValueResource()
        else -> R.string.conversation_assigned_to.toTextValueResource(name.toTextValueChars())
    }
}
