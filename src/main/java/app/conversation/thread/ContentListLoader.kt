/*
 * Maps raw content items into message items with a bot time zone built from the GMT zone, then
 * publishes them as the view model's thread content and ends loading.
 */
package app.conversation.thread

import com.evrilin.domain.entity.BotTimeZone
import app.util.TrackedArrayList
import livechat.AuthToken
import utils.DateTimeUtils

class ContentListLoader(private val presenter: ConversationViewModel) {

    suspend fun load(items: List<ContentItem>) {
        // The single GMT zone supplies the zone name, the timestamp format and the raw offset
        // alike.
        val zone = DateTimeUtils.getGmtTimeZone()
        presenter.messageMapper.mapMessages(
            items,
            AuthToken.DefaultImpl,
            BotTimeZone(
                pageId = presenter.conversationId.pageId,
                tzName = zone.displayName,
                timestampFormat = zone.displayName,
                offset = zone.rawOffset
            ),
            null,
            false
        ).let { messageItems ->
            presenter.threadContent.value = TrackedArrayList(messageItems)
            presenter.loading.value = false
        }
    }
}
