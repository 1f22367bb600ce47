package com.evrilin.ui.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Conversation

const val RESULT_DIALOG_UNSUBSCRIBE_CHANNEL = "dialog_unsubscribe"

/**
 * The when is exhaustive, so adding a status fails compilation until it is mapped here.
 */
internal fun Conversation.Status.toggle(): Conversation.Status {
    return when (this) {
        Conversation.Status.OPENED -> Conversation.Status.CLOSED
        Conversation.Status.CLOSED -> Conversation.Status.OPENED
    }
}

/**
 * A null manager or a blank name gives "unassigned". A matching id gives "assigned to me".
 * Otherwise, for a manager named Ann, "assigned to" is filled with Ann.
 */
fun AssignedManagerBo?.asCaption(myId: String?): TextValue2 {
    return this
        ?.takeIf { !it.name.isNullOrBlank() }
        ?.let { assignedManager ->
            if (assignedManager.id == myId) {
                R.string.conversation_assigned_to_me.toTextValueResource()
            } else {
                // orEmpty is needed because takeIf does not smart-cast the nullable name.
                R.string.conversation_assigned_to.toTextValueResource(assignedManager.name.orEmpty().toTextValueChars())
            }
        }
        ?: R.string.conversation_unassigned.toTextValueResource()
}
