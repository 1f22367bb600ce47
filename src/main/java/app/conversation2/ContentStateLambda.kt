/*
 * Combiner that packs the latest values of the four content flows into a ContentState, passing
 * each argument through unchanged.
 */
package app.conversation2

import app.conversation.filter.ConversationFilterBo
import app.messaging.ContentBase

internal fun contentState(
    conversations: List<Any>,
    filter: ConversationFilterBo?,
    pageLoadingState: ContentBase,
    areLabelsEnabled: Boolean,
) = ContentState(
    conversations = conversations,
    filter = filter,
    pageLoadingState = pageLoadingState,
    areLabelsEnabled = areLabelsEnabled,
)
