/*
 * Sends one analytics event saying snippets were loaded for a conversation. The event carries the
 * account id taken from the conversation's page, the channel, and the number of snippets.
 */
package app.flow.ops

import app.analytics.AnalyticsTracker
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.mobile.analytics.generated.Dialog

class TrackSnippetsLoaded(
    private val tracker: AnalyticsTracker,
    private val conversationId: ConversationBo.Id,
    private val channelId: ChannelId
) {
    fun invoke(snippets: List<*>) {
        val accountId = toAccountIdParam(conversationId.pageId)
        val channel = toChannelParam(channelId)
        // Only the list size is used, so an empty list is still tracked, with a count of 0.
        val count = toCountParam(snippets.size)
        val event = Dialog.Suggests.SnippetsLoadedEvent(
            accountId,
            channel,
            count
        )
        tracker.track(event)
    }
}
