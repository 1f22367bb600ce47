/*
 * Pairs a conversation record with its label, which may be null when there is none.
 */
package app.data.model

import app.conversation.ConversationLabelDbo
import com.evrilin.data.db.dbo.ConversationDbo

data class ConversationWithLabelFlatDbo(
    val conversation: ConversationDbo,
    val label: ConversationLabelDbo?,
)
