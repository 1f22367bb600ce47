/*
 * Value snapshot of the conversation list inputs; data class equality lets an unchanged snapshot
 * be dropped.
 */
package app.conversation2

import app.conversation.filter.ConversationFilterBo
import app.messaging.ContentBase

data class ContentState(
    val conversations: List<Any>,
    val filter: ConversationFilterBo?,
    val pageLoadingState: ContentBase,
    val areLabelsEnabled: Boolean
)
