/*
 * Conversation filter criteria; the secondary constructor fixes the status to Open and the
 * conditions to an empty list.
 */
package app.conversation.filter

import app.compose.support.UntypedValueDecoder

data class ConversationFilterBo(
    val status: ThreadFilter,
    val assignee: UntypedValueDecoder,
    val conditions: List<String>
) {

    constructor(assignee: NoFilter) : this(ThreadFilter.Open, assignee, emptyList())
}
