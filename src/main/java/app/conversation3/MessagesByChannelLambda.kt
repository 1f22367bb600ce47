/*
 * Builds a Room flow of a conversation's messages in the chosen channels, ordered newest sort_id
 * first, which re-emits when the messages table changes. The SQL is assembled by hand with one
 * placeholder per channel id. A DispatchTask binds the page id, the user id and the channel ids to
 * the query.
 */
package app.conversation3

import app.conversation4.MessageDaoImpl
import app.dispatch.DispatchTask
import app.messaging.Message2
import app.util7.appendPlaceholders
import app.util7.createRoomFlow
import com.google.android.gms.internal.measurement.r4_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class MessagesByChannelLambda(
    private val service: DatabaseDispatchHolder,
    private val conversationId: ConversationBo.Id,
    private val channelId: ChannelId,
    private val includeSystem: Boolean,
) : suspend (CoroutineScope) -> Flow<List<Message2>?> {
    override suspend fun invoke(scope: CoroutineScope): Flow<List<Message2>?> {
        val dao = service.database.messageDao() as MessageDaoImpl
        val pageId = conversationId.pageId
        val userId = conversationId.userId
        // The system channel is added only when the flag is off
        val channelIds = setOfNotNull(channelId, includeSystem.takeUnless { it }?.let { ChannelId.System })
        val builder = StringBuilder()
        builder.append("\n        SELECT * FROM messages\n            WHERE page_id = ?\n                AND user_id = ?\n                AND lc_channel IN (")
        appendPlaceholders(channelIds.size, builder)
        val query = r4_2.n(
            builder.append(")").append("\n").append("            ORDER BY sort_id DESC"),
            "\n",
            "    ",
        )
        return createRoomFlow(dao.db, false, arrayOf("messages"), DispatchTask(query, pageId, userId, channelIds))
    }
}
